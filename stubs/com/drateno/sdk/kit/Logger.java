// Stands in for the ad SDK kit's Logger: writes to logcat.
package com.drateno.sdk.kit;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("AdSdk", message);
    }
}
