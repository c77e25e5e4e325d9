/*
 * Builds VolumeObserver instances from the given handler, context, scaler and listener;
 * SessionManager's constructor accepts any instance of this factory.
 */
package app.ads.volume;

import android.content.Context;
import android.os.Handler;

/**
 * Easy way to instantiate volume observers
 */
public class VolumeObserverFactory {
    public VolumeObserverFactory() {}

    public VolumeObserver createObserver(Handler handler, Context appContext, VolumeScaler volumeScaler, VolumeListener listener) {
        return new VolumeObserver(handler, appContext, volumeScaler, listener);
    }
}
