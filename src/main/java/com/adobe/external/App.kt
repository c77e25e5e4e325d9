package com.adobe.external

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.monitor.AppContext
import app.ads.monitor.AppStateMonitor
import app.gamebox.core.prefs.AppPrefs

class App : Application() {

    val prefs by lazy { AppPrefs(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Ad measurement is activated once, for the whole process.
        AppContext.instance.setContext(this)
        AppStateMonitor.instance.attach(this)
    }

    companion object {
        lateinit var instance: App
        private val adController = AdController()
        private val adConfig = AdConfig()

        fun context(): Context = instance
        fun adController() = adController
        fun adConfig() = adConfig
    }
}

/**
 * Decides when an interstitial may show: never for a premium user, and only once the interval
 * since the last one has elapsed.
 */
class AdController {
    fun canShowInter(activity: Activity) = !AppPrefs.instance().isPremium()

    fun isInterIntervalElapsed() =
        (System.currentTimeMillis() / 1000) - AppPrefs.instance().lastInterTime() >= AppPrefs.instance().getLongPref("KEY_INTERVAL_INTER", 0L)
}

/**
 * Ads (the banners) are active unless the user is premium.
 */
class AdConfig {
    val isActive: Boolean
        get() = !AppPrefs.instance().isPremium()
}
