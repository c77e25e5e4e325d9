package app.ads.monitor;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off puts the app in the background; user present, or screen on while unlocked, brings
 * it back to the foreground.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    public final AppStateMonitor monitor;

    public ScreenStateReceiver(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            AppStateMonitor.setBackground(monitor, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)
                || (Intent.ACTION_SCREEN_ON.equals(action) && !keyguard.isKeyguardLocked())) {
            AppStateMonitor.setBackground(monitor, false);
        }
    }
}
