/*
 * Stand-in for the Adobe AIR runtime's entry points. doSplashScreen is the runtime's licence check
 * for leaving out the attribution splash: this stand-in refuses every licence, so the splash shows.
 */
package com.adobe.air;

public class Entrypoints {

    /** Returns whether the attribution splash must show: always. */
    public boolean doSplashScreen(String devId, String packageName, String appVersion, String key1, String key2) {
        return true;
    }
}
