// Stands in for the ad SDK's AdvertUtils: app key, country and the online report switch.
package com.drateno.advert.utils;

import android.content.Context;

import com.drateno.sdk.kit.DeviceUtils;
import com.drateno.sdk.kit.PreferenceUtils;

public class AdvertUtils {
    private static boolean reportEnabled = true;

    /** The app key the SDK kept under "YAPPKEY" when it started. */
    public static String getAppKey(Context context) {
        return PreferenceUtils.getString(context, "YAPPKEY");
    }

    /** The country of the device locale. */
    public static String getCountryCode(Context context) {
        return DeviceUtils.getCountryCode(context);
    }

    /** The online config's report switch, on until set otherwise. */
    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }
}
