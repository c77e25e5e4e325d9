package com.drateno.advert.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drateno.sdk.kit.DeviceUtils;
import com.drateno.sdk.kit.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    private Activity activity;
    private String info;

    @Before
    public void setUp() {
        // The panel lives in a static field that outlasts a test, so clearing it keeps getPanel
        // from returning a panel built over an earlier test's activity.
        DebugPanel.panel = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the SDK does when it starts
        PreferenceUtils.putString(activity, "YAPPKEY", "key1");
        // getDeviceId makes and stores a random id on first use, so this call fixes the id the
        // panel later reads. info is then the label's exact two-line text.
        info = "AppKey: key1\nDeviceId: " + DeviceUtils.getDeviceId(activity);
    }

    /** Adds the test button, clicks it and returns the panel's content. */
    private ViewGroup openPanel() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        DebugPanel.addTestModeButton(activity);
        // The button is found as the last child of the content root, so this relies on
        // addTestModeButton appending it after any existing views.
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue(DebugPanel.getPanel().isShowing());
        ViewGroup content = (ViewGroup) DebugPanel.getPanel().getContentView();
        assertEquals(info, ((TextView) content.getChildAt(0)).getText().toString());
        return content;
    }

    @Test
    @Config(qualifiers = "b+es+PA")
    public void testPanelButtonsDriveAdsAndRefreshLabel() {
        ViewGroup content = openPanel();
        assertEquals(5, content.getChildCount());
        TextView label = (TextView) content.getChildAt(0);
        // Clearing the label first makes the next assertion prove that the ad's callbacks rewrote
        // it, not that old text remained.
        label.setText("");
        content.getChildAt(1).performClick(); // interstitial shows and closes
        assertEquals(info, label.getText().toString());
        assertTrue(DebugPanel.getPanel().isShowing());
        label.setText("");
        content.getChildAt(2).performClick(); // video shows and closes
        assertEquals(info, label.getText().toString());
        label.setText("");
        content.getChildAt(3).performClick(); // banner results never reach the panel
        content.getChildAt(4).performClick();
        assertEquals("", label.getText().toString());
    }

    @Test
    public void testOtherCountryShowsWebPage() {
        ViewGroup content = openPanel();
        // Without the Spanish/Panama qualifiers the panel has no ad buttons, only the label
        // followed by a WebView.
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(1) instanceof WebView);
    }

    @Test
    public void testNextActivityGetsItsOwnPanel() {
        openPanel();
        DebugPanel.getPanel().dismiss();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The panel's content context is the new activity, so after dismiss the panel was rebuilt
        // for it rather than reused with the old one.
        assertSame(activity, openPanel().getContext());
    }
}
