/*
 * Shows an interstitial ad screen only when the ad controller allows one and its interval has
 * passed; otherwise it closes at once. When allowed, it shows its layout and posts a
 * ShowInterRunnable two seconds later. A companion flag marks the screen as live from onCreate
 * until onStop or the early finish, and isActive lets other screens avoid opening a second copy.
 */
package com.adobe.external.ui.Admob

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import flash.player.app.ui.admob.ShowInterRunnable

import com.adobe.external.App
import com.jack.blacksmith.y8.R

class ShowAdmobInter : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        // Android 8.0 (API 26) exactly gets an unspecified orientation, and every other version is
        // locked to landscape.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val adController = App.adController()

        if (adController.canShowInter(this) && adController.isInterIntervalElapsed()) {
            setContentView(R.layout.activity_showinter)
            Handler().postDelayed(ShowInterRunnable(this), 2000)
        } else {
            // finish() here skips onStop, so the flag is cleared now.
            active = false
            finish()
        }
    }

    /**
     * Once set, the next onResume clears it and closes the screen, so the close happens only once.
     */
    var finishOnResume = false
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            finishOnResume = false
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        active = false
    }

    companion object {
        private var active = false

        fun isActive(): Boolean {
            return active
        }
    }
}
