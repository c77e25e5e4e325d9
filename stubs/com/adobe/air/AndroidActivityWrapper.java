/*
 * Stand-in for the Adobe AIR runtime's activity wrapper: holds the activity the runtime runs in.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Context;

public class AndroidActivityWrapper {
    private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
    private Activity activity;

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return wrapper;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getDefaultContext() {
        return activity;
    }
}
