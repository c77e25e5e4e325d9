package app.ads.monitor;

import java.util.ArrayList;
import java.util.List;

import app.ads.session.AdSessionTracker;

/**
 * Keeps every tracker built and the trackers that started.
 */
public class AdSessionRegistry {
    /** singleton */
    public static AdSessionRegistry instance = new AdSessionRegistry();

    public final List<AdSessionTracker> sessions = new ArrayList<>();
    public final List<AdSessionTracker> activeSessions = new ArrayList<>();

    public List<AdSessionTracker> getSessions() {
        return sessions;
    }

    public List<AdSessionTracker> getActiveSessions() {
        return activeSessions;
    }

    /** Whether any session is active */
    public boolean hasTrackers() {
        return !activeSessions.isEmpty();
    }
}
