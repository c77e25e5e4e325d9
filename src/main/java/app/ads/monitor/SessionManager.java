package app.ads.monitor;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.ads.timer.SessionTimer;
import app.ads.timer.SessionTimerTask;
import app.ads.volume.VolumeListener;
import app.ads.volume.VolumeObserver;
import app.ads.volume.VolumeObserverFactory;
import app.ads.volume.VolumeScalerFactory;

/**
 * The main Android orchestrator that listens to phone states/content changes. Pushes the relevant events to the
 * web app.
 *
 * SessionManager listens to the following events:
 *
 *     1) App foreground/background lifecycle (via ScreenStateReceiver)
 *     2) Phone volume changes (via VolumeObserver)
 */
public class SessionManager implements VolumeListener, AppStateMonitor.StateListener {
    /** Singleton */
    public static SessionManager instance;

    public final VolumeObserverFactory observerFactory;
    public final VolumeScalerFactory scalerFactory;

    /**
     * Volume level
     */
    public float volume = 0;

    /**
     * Listens to the volume setting changes
     */
    public VolumeObserver volumeObserver;

    public AdSessionRegistry adSessionRegistry;

    /**
     * Created on the first call, with new default factories and a volume observer on the context
     * that AppContext holds, so measurement must be activated first.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            VolumeScalerFactory scalerFactory = new VolumeScalerFactory();
            VolumeObserverFactory observerFactory = new VolumeObserverFactory();
            instance = new SessionManager(observerFactory, scalerFactory);
            instance.volumeObserver = observerFactory.createObserver(new Handler(Looper.getMainLooper()),
                    AppContext.instance.getContext(), scalerFactory.createScaler(), instance);
        }
        return instance;
    }

    public SessionManager(VolumeObserverFactory observerFactory, VolumeScalerFactory scalerFactory) {
        this.observerFactory = observerFactory;
        this.scalerFactory = scalerFactory;
    }

    /**
     * Called by AppStateMonitor. Resumes or pauses the session timer.
     * @param foreground Whether app entered the foreground
     */
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            SessionTimer.instance.resume();
        } else {
            SessionTimer.instance.pause();
        }
    }

    /**
     * Pauses the timer and clears its timers, unregisters the screen receiver, resets the monitor,
     * and then unregisters the volume observer. volumeObserver must already be set.
     */
    public void stop() {
        SessionTimer timer = SessionTimer.instance;
        timer.pause();

        timer.timers.clear();

        // The task is posted to the timer's handler after its timers are cleared.
        SessionTimer.handler.post(new SessionTimerTask(timer));

        AppStateMonitor monitor = AppStateMonitor.instance;
        if (monitor.appContext != null && monitor.receiver != null) {
            monitor.appContext.unregisterReceiver(monitor.receiver);
            monitor.receiver = null;
        }
        monitor.registered = false;
        // Reset to foreground, so the next start resumes the timer.
        monitor.background = false;

        monitor.stateListener = null;

        volumeObserver.context.getContentResolver().unregisterContentObserver(volumeObserver);
    }

    /**
     * Runs when the first session becomes active. Registers app-state tracking and resumes the
     * timer only in the foreground. The current volume is pushed before the observer is
     * registered, so sessions get a value without waiting for a settings change.
     */
    public void start() {
        AppStateMonitor monitor = AppStateMonitor.instance;
        monitor.stateListener = this;
        monitor.register();

        if (monitor.isForeground()) {
            SessionTimer.instance.resume();
        }

        // Seeds lastVolume, so onChange pushes only real changes.
        volumeObserver.lastVolume = volumeObserver.readVolume();
        volumeObserver.pushVolume();

        ContentResolver resolver = volumeObserver.context.getContentResolver();
        // Includes descendant URIs, so a change to any Settings.System entry reaches onChange.
        boolean deep = true;
        Uri uri = Settings.System.CONTENT_URI;
        resolver.registerContentObserver(uri, deep, volumeObserver);
    }
}
