/*
 * Checks the interstitial activity's timing rules through AppPrefs. When allowed, it shows its
 * frame, waits two seconds, records the time in seconds and finishes. Inside the configured
 * interval, or for premium users, it finishes in onCreate without becoming active.
 */
package com.adobe.external.ui.Admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.gamebox.core.prefs.AppPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowAdmobInterTest {

    @Test
    public void showsTheAdAfterTwoSecondsRecordsItAndFinishes() {
        ActivityController<ShowAdmobInter> controller = Robolectric.buildActivity(ShowAdmobInter.class).setup();
        ShowAdmobInter activity = controller.get();
        // The activity's own FrameLayout is the first child of the content view.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
        assertTrue(ShowAdmobInter.Companion.isActive());
        // At 1.9 seconds the ad is not yet shown: no time is recorded, and the activity is still
        // open.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertEquals(0L, AppPrefs.Companion.instance().lastInterTime());
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The recorded time is in seconds. One second of slack covers the clock moving between the
        // two readings.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(now - AppPrefs.Companion.instance().lastInterTime()) <= 1);
        assertTrue(activity.isFinishing());
        // Takes the activity down from resumed so it doesn't stay active for later tests.
        controller.pause().stop();
    }

    @Test
    public void finishesAtOnceInsideTheIntervalOrForPremium() {
        AppPrefs prefs = AppPrefs.Companion.instance();
        // An interval of 60 seconds, with the last ad 30 seconds ago, lands inside the interval,
        // so no ad may show.
        prefs.getPreferences().edit().putLong("KEY_INTERVAL_INTER", 60).commit();
        prefs.setLastInterTime(System.currentTimeMillis() / 1000 - 30);
        assertFinishesAtOnce();

        // A zero last time clears the interval case, leaving premium as the only reason to finish.
        prefs.setLastInterTime(0);
        prefs.getPreferences().edit().putBoolean("key_premium", true).commit();
        assertFinishesAtOnce();
    }

    /** A finish in onCreate is followed by onDestroy alone */
    private static void assertFinishesAtOnce() {
        // Only create runs, since a finish in onCreate must happen before the activity starts.
        ActivityController<ShowAdmobInter> controller = Robolectric.buildActivity(ShowAdmobInter.class).create();
        assertTrue(controller.get().isFinishing());
        // Finishing at once leaves the activity inactive.
        assertFalse(ShowAdmobInter.Companion.isActive());
        controller.destroy();
    }
}
