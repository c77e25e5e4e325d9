// Stands in for the ad SDK kit's PreferenceUtils: strings in the app's SharedPreferences.
package com.drateno.sdk.kit;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("advert_sdk", Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
