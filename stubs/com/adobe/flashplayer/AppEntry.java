/*
 * Stand-in for the Adobe AIR runtime's activity, which loads and renders the game. The runtime is
 * not rebuilt: this activity plays nothing. As the runtime does when the player starts, it hands
 * itself to AndroidActivityWrapper and starts the splash screen with the app's version and package.
 */
package com.adobe.flashplayer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.Entrypoints;

import app.splash.SplashScreen;

public class AppEntry extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(this);
        String version = null;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SplashScreen.startSplash(new Entrypoints(), version, getPackageName());
    }
}
