/*
 * Keeps one shared Context in a static singleton instance.
 */
package app.ads.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context object.
 */
public class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static AppContext instance = new AppContext();

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the one passed in; null clears the field.
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
