package app.ads.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import app.ads.driver.AdSessionDriver;
import app.ads.session.AdSessionTracker;

/**
 * Monitors the foreground/background state of the application
 */
public class AppStateMonitor {

    /**
     * Has no methods; setBackground casts the listener to SessionManager.
     */
    public interface StateListener {

    }

    /** singleton */
    @SuppressLint("StaticFieldLeak")
    public static AppStateMonitor instance = new AppStateMonitor();

    /** Broadcast receiver for screen on/off status */
    public BroadcastReceiver receiver = null;

    /** Application context, passed in via attach*/
    public Context appContext;

    /** Listens to the app state */
    public StateListener stateListener;

    /** Whether the application is in the background */
    public boolean background;

    /** Whether we've registered the screen state receiver */
    public boolean registered;

    /**
     * attach must have run first, because registration goes through appContext. Listens for screen
     * off, screen on and user present, then pushes the current state at once instead of waiting
     * for a broadcast.
     */
    public void register() {
        receiver = new ScreenStateReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        appContext.registerReceiver(receiver, filter);
        registered = true;

        notifyStates();
    }

    /** Publishes the app state to each session that still has its view */
    public final void notifyStates() {
        boolean isForeground = !background;

        // publishes the state to each session
        AdSessionRegistry registry = AdSessionRegistry.instance;
        // Sessions whose driver view reference returns null are skipped and get no state.
        for (AdSessionTracker tracker : registry.getSessions()) {
            AdSessionDriver driver = tracker.driver;
            boolean validState = driver.viewReference.get() != null;
            if (validState) {
                String state = isForeground ? "foregrounded" : "backgrounded";

                // calls setState on the js side
                ScriptBridge.instance.execute(driver.getSessionId(), "setState", new Object[]{state});
            }
        }
    }

    /**
     * Grabs the application context.
     */
    public void attach(@NonNull Context appContext) {
        // Keeps the application context rather than the one passed in, so the static singleton
        // does not hold an activity.
        this.appContext = appContext.getApplicationContext();
    }

    /** Whether application is in the foreground */
    public boolean isForeground() {
        return !background;
    }

    /**
     * Does nothing if the state is unchanged. While unregistered, only the flag updates; the next
     * register publishes it.
     */
    public static void setBackground(AppStateMonitor monitor, boolean isBackground) {
        if (monitor.background != isBackground) {
            monitor.background = isBackground;

            if (monitor.registered) {
                monitor.notifyStates();
                if (monitor.stateListener != null) {
                    boolean foreground = monitor.isForeground();
                    SessionManager manager = (SessionManager) monitor.stateListener;
                    manager.onForegroundChanged(foreground);
                }
            }
        }
    }
}
