// Stands in for the ad SDK kit's DeviceUtils: what the device tells about itself.
package com.drateno.sdk.kit;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** The id kept under "YDEVICEID"; a random one is made and kept on first use. */
    public static String getDeviceId(Context context) {
        String id = PreferenceUtils.getString(context, "YDEVICEID");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            PreferenceUtils.putString(context, "YDEVICEID", id);
        }
        return id;
    }

    public static String getCountryCode(Context context) {
        return locale(context).getCountry();
    }

    public static String getLanguageCode(Context context) {
        return locale(context).getLanguage();
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A device without Play services has no advertising id. */
    public static String getGaid(Context context) {
        return "";
    }

    /** Without the phone state permission the device gives no IMEI. */
    public static String getImei(Context context) {
        return "";
    }
}
