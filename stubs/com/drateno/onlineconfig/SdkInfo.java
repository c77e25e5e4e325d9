// Stands in for the ad SDK's SdkInfo: what this stand-in SDK reports about itself.
package com.drateno.onlineconfig;

public class SdkInfo {
    public static String channel = "default";
    public static String sdkType = "advert";
    public static String sdkVersion = "1.0";
}
