package app.ads.session;

import android.view.View;

import app.ads.driver.AdSessionDriver;
import app.ads.driver.NativeDriver;
import app.ads.driver.WebViewDriver;
import app.ads.monitor.AdSessionRegistry;
import app.ads.monitor.SessionManager;
import app.ads.view.ViewReference;
import app.ads.volume.VolumeScalerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Represents an ad session; manages its driver; Handles the ad session lifecycle
 * of an ad.
 */
public class AdSessionTracker {
    /** The driver for this tracker */
    public AdSessionDriver driver = null;

    /** Unique identifier for this tracker */
    public String sessionId;

    /** Ad session parameters used for starting the ad session */
    public final AdSessionContext adSession;

    /** Ad view */
    public ViewReference adView;

    public final List<ViewReference> viewReferences = new ArrayList<>();

    public final VolumeScalerFactory scalerFactory;

    /** Whether the manager detached this ad session */
    public boolean detached;
    /** Whether the ad session started */
    public boolean started = false;
    /** Whether the ad session ended */
    public boolean ended = false;

    /** Creates a new AdSessionTracker */
    public AdSessionTracker(VolumeScalerFactory scalerFactory, AdSessionContext adSession) {
        this.scalerFactory = scalerFactory;
        this.adSession = adSession;

        // A new random id for every tracker.
        sessionId = UUID.randomUUID().toString();
        // Holds a null view until setAdView replaces the reference.
        adView = new ViewReference(null);

        // HTML contexts drive their WebView. Native contexts get a NativeDriver with a read-only
        // view of the scripts map.
        if (adSession.contextType == AdSessionType.HTML) {
            driver = new WebViewDriver(adSession.webView);
        } else {
            driver = new NativeDriver(Collections.unmodifiableMap(adSession.scriptsById), adSession.customReferenceData);
        }
        // init runs before the tracker joins the registry. The scaler factory is given to the
        // driver only after that.
        driver.init();

        // Every tracker built joins the registry's sessions, started or not, so notifyStates
        // reaches it.
        AdSessionRegistry.instance.sessions.add(this);

        driver.setScalerFactory(scalerFactory);
    }

    /**
     * Start the ad
     */
    public void start() {
        // Only the first call has any effect.
        if (started) {
            return;
        }
        started = true;

        // register as an active session
        AdSessionRegistry registry = AdSessionRegistry.instance;
        // if this is the first active session, then start listening
        boolean startTracking = !registry.hasTrackers();
        // hasTrackers is checked before this session is added, so only the first active session
        // starts SessionManager.
        registry.activeSessions.add(this);
        if (startTracking) {
            SessionManager.getInstance().start();
        }

        // push latest volume setting before start.
        float volume = SessionManager.getInstance().volume;
        // The volume is set before startSession, so the driver has a value when the session
        // starts. It stays 0 until the observer first pushes a reading.
        driver.setVolume(volume);

        driver.startSession(this, adSession);
    }

    public View getAdView() {
        return adView.get();
    }

    /**
     * Set the ad view
     */
    public final void setAdView(View view) {
        this.adView = new ViewReference(view);
    }

    /**
     * Whether this session is active
     */
    public boolean isActive() {
        // Active means started and not yet ended.
        return started && !ended;
    }
}
