package app.ads.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the foreground time of each active session while resumed.
 */
public class SessionTimer {
    /** singleton */
    public static SessionTimer instance = new SessionTimer();

    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Foreground milliseconds per session id */
    public final Map<String, Long> timers = new HashMap<>();

    /** The posted task while resumed, null while paused */
    public SessionTimerTask task;

    public void resume() {
        if (task == null) {
            task = new SessionTimerTask(this);
            handler.postDelayed(task, SessionTimerTask.INTERVAL);
        }
    }

    public void pause() {
        handler.removeCallbacks(task);
        task = null;
    }
}
