package app.ads.driver;

import app.ads.monitor.ScriptBridge;
import app.ads.session.AdSessionContext;
import app.ads.session.AdSessionTracker;
import app.ads.view.ViewReference;
import app.ads.volume.VolumeScalerFactory;

/**
 * Drives the JavaScript side of one ad session through its WebView.
 */
public abstract class AdSessionDriver {
    /** The WebView the session's JavaScript runs in */
    public ViewReference viewReference = new ViewReference(null);

    /** The tracker's session id, null until the session starts */
    public String sessionId;

    public VolumeScalerFactory scalerFactory;

    /** Last volume given, pushed once the session starts */
    public float volume;

    public String getSessionId() {
        return sessionId;
    }

    /** Prepares the WebView before the session joins the registry */
    public void init() {
    }

    public void setScalerFactory(VolumeScalerFactory scalerFactory) {
        this.scalerFactory = scalerFactory;
    }

    /** Keeps the volume; a started session also gets it in its JavaScript */
    public void setVolume(float volume) {
        this.volume = volume;
        if (sessionId != null) {
            ScriptBridge.instance.execute(sessionId, "setVolume", new Object[]{volume});
        }
    }

    /** Sends the session start, then the kept volume */
    public void startSession(AdSessionTracker tracker, AdSessionContext context) {
        sessionId = tracker.sessionId;
        ScriptBridge.instance.execute(sessionId, "startSession", new Object[]{context.partner.name,
                context.partner.version, context.customReferenceData, context.contentUrl, context.contextType.value});
        setVolume(volume);
    }
}
