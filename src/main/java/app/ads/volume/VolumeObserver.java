package app.ads.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.ads.monitor.AdSessionRegistry;
import app.ads.monitor.SessionManager;
import app.ads.session.AdSessionTracker;

/**
 * Volume observer observes the volume setting from the phone. Whenever the volume setting changes
 * the observer pushes the updated volume to the active sessions.
 */
public final class VolumeObserver extends ContentObserver {
    public final Context context;

    public final AudioManager audioManager;

    public final VolumeScaler scaler;
    public final VolumeListener listener;

    /** Last updated volume setting */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context appContext, VolumeScaler volumeScaler, VolumeListener listener) {
        super(handler);

        this.context = appContext;
        // The AudioManager is looked up once from the given context and reused for every read.
        this.audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);

        this.scaler = volumeScaler;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = readVolume();
        // Any Settings.System change calls onChange. Only a change in the scaled music volume is
        // pushed, so unrelated settings changes are dropped.
        boolean changed = volume != lastVolume;
        if (changed) {
            lastVolume = volume;
            pushVolume();
        }
    }

    /** Stores the latest changed volume in the session manager and passes it to each active session */
    public final void pushVolume() {
        float volume = lastVolume;
        // The listener must be a SessionManager, or this cast throws ClassCastException.
        SessionManager manager = (SessionManager) listener;
        manager.volume = volume;
        // Falls back to the registry singleton when no registry has been set.
        if (manager.adSessionRegistry == null) {
            manager.adSessionRegistry = AdSessionRegistry.instance;
        }
        for (AdSessionTracker tracker : manager.adSessionRegistry.getActiveSessions()) {
            tracker.driver.setVolume(volume);
        }
    }

    /** Polls the system volume setting */
    public final float readVolume() {
        // Reads the current and maximum STREAM_MUSIC levels, for example 7 of 15, and leaves the
        // conversion to the scaler.
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return scaler.scale(volume, maxVolume);
    }
}
