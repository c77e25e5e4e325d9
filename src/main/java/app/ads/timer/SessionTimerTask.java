package app.ads.timer;

import app.ads.monitor.AdSessionRegistry;
import app.ads.session.AdSessionTracker;

/**
 * Adds one interval to each active session's timer and posts itself again, while it is its
 * timer's current task; any other task does nothing.
 */
public class SessionTimerTask implements Runnable {
    public static final long INTERVAL = 1000;

    public final SessionTimer timer;

    public SessionTimerTask(SessionTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.task != this) {
            return;
        }
        for (AdSessionTracker tracker : AdSessionRegistry.instance.getActiveSessions()) {
            Long time = timer.timers.get(tracker.sessionId);
            timer.timers.put(tracker.sessionId, (time == null ? 0 : time) + INTERVAL);
        }
        SessionTimer.handler.postDelayed(this, INTERVAL);
    }
}
