/*
 * Checks the ad measurement sessions against the app's shared session manager. Each test rebuilds
 * the singletons and reruns the application's onCreate, then starts sessions whose WebView records
 * every script URL instead of loading it. The tests check what scripts each session receives: the
 * start call, volume changes, and screen and lock changes. They also check that the manager keeps
 * one receiver and one observer however many sessions run, and that stop removes both.
 */
package app.ads.session;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.webkit.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.monitor.AdSessionRegistry;
import app.ads.monitor.AppStateMonitor;
import app.ads.monitor.SessionManager;
import app.ads.timer.SessionTimer;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTrackerTest {
    /**
     * Keeps each URL passed to loadUrl, in call order, so a test can compare the exact script
     * calls a session received.
     */
    static class LoggingWebView extends WebView {
        final List<String> urls = new ArrayList<>();
        LoggingWebView(Context context) { super(context); }
        @Override public void loadUrl(String url) { urls.add(url); }
    }

    Application app = RuntimeEnvironment.getApplication();
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    SessionManager manager;

    @Before
    public void setUp() {
        // Fresh instances for every test, so sessions, timers and registrations left by an earlier
        // test don't count here.
        AdSessionRegistry.instance = new AdSessionRegistry();
        AppStateMonitor.instance = new AppStateMonitor();
        SessionTimer.instance = new SessionTimer();
        SessionManager.instance = null;
        // With the music stream at level 3, the sessions receive setVolume(0.2). The later change
        // to level 6 gives 0.4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        activate();
    }

    /** The app activates measurement once, in its onCreate: again here, over the fresh singletons */
    private void activate() {
        // Builds a new SessionManager over the singletons just replaced, since setUp cleared the
        // old instance.
        app.onCreate();
        manager = SessionManager.getInstance();
    }

    private LoggingWebView startHtml() {
        LoggingWebView webView = new LoggingWebView(app);
        // No verification scripts and a plain content URL; the session is tied to the given
        // WebView.
        new AdSessionTracker(manager.scalerFactory, new AdSessionContext(new Partner("p", "1"), webView, "ref", null, "https://c")).start();
        // The session's script calls are posted to the main looper, so they only reach the WebView
        // once it runs.
        ShadowLooper.idleMainLooper();
        return webView;
    }

    @Test
    public void startedSessionsGetStartAndVolumeAndManagerStartsOnce() {
        LoggingWebView first = startHtml();
        LoggingWebView second = startHtml();
        // The content URL appears with its slashes escaped as \/, and the session type is "html"
        // for a session built on a supplied WebView.
        assertEquals(List.of("javascript:startSession(\"p\",\"1\",\"ref\",\"https:\\/\\/c\",\"html\")", "javascript:setVolume(0.2)"), first.urls);
        assertEquals(first.urls, second.urls);
        // One content observer and one receiver after two sessions: the manager starts once, and
        // later sessions reuse it.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void onlyMusicVolumeChangesReachActiveSessions() {
        LoggingWebView first = startHtml();
        LoggingWebView second = startHtml();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // Two change notifications for one new music level. The checked entries show the start
        // value followed by the new 0.4.
        manager.volumeObserver.onChange(false);
        manager.volumeObserver.onChange(false);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("javascript:setVolume(0.2)", "javascript:setVolume(0.4)"), first.urls.subList(1, 3));
        assertEquals(first.urls, second.urls);
    }

    @Test
    public void screenStatePushesStateAndPausesTimer() {
        LoggingWebView first = startHtml();
        LoggingWebView second = startHtml();
        // The first registered session's id, used to read its timer entry.
        String id = AdSessionRegistry.instance.getSessions().get(0).sessionId;
        // Runs the clock for a second so the timer has counted time before the snapshot.
        ShadowLooper.idleMainLooper(1, SECONDS);
        long time = SessionTimer.instance.timers.get(id);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Five seconds pass with the screen off: the session is told it is backgrounded, and its
        // timer must not advance.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertEquals("javascript:setState(\"backgrounded\")", first.urls.get(2));
        assertEquals(time, (long) SessionTimer.instance.timers.get(id));

        // With the keyguard locked, screen-on alone must not foreground the session; the URL count
        // stays at 3.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(3, first.urls.size());

        // Unlocking foregrounds every session, and the timer resumes past its earlier snapshot.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("javascript:setState(\"foregrounded\")", first.urls.get(3));
        assertEquals(first.urls, second.urls);
        assertTrue(SessionTimer.instance.timers.get(id) > time);
    }

    @Test
    public void nativeSessionRunsInItsOwnWebViewWithItsScripts() throws Exception {
        VerificationScript script = new VerificationScript();
        script.resourceUrl = new URL("https://v/s.js");
        // A null WebView makes the tracker create its own WebView and hold it in
        // driver.viewReference.
        AdSessionTracker tracker = new AdSessionTracker(manager.scalerFactory,
                new AdSessionContext(new Partner("p", "1"), null, "ref", Collections.singletonList(script), null));
        tracker.start();
        ShadowLooper.idleMainLooper();
        WebView webView = (WebView) tracker.driver.viewReference.get();
        // The created WebView is loaded with HTML that embeds each script's resource URL as a
        // script src, followed by the volume call.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("src=\"https://v/s.js\""));
        assertEquals("javascript:setVolume(0.2)", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void stopUnregistersReceiverAndObserver() {
        startHtml();
        // Stopping the manager must remove the observer and receiver that the first session
        // started.
        manager.stop();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
