package flash.player.app.ui.admob

import app.gamebox.core.prefs.AppPrefs
import com.adobe.external.ui.Admob.ShowAdmobInter
import com.drateno.advert.callback.InterstitialCallback
import com.drateno.advert.entity.AdErrorCode
import com.drateno.advert.open.Yodo1Advert

/**
 * Shows the interstitial through the ad SDK and records when it showed. The activity finishes
 * once the ad closes (or on its return, if the ad covered it), and at once when no ad shows.
 */
class ShowInterRunnable(private val activity: ShowAdmobInter) : Runnable {
    override fun run() {
        Yodo1Advert.showInterstitial(activity, object : InterstitialCallback {
            override fun onInterstitialShowSucceeded() {
                AppPrefs.instance().setLastInterTime(System.currentTimeMillis() / 1000)
                activity.finishOnResume = true
            }

            override fun onInterstitialClosed() {
                activity.finish()
            }

            override fun onInterstitialShowFailed(error: AdErrorCode) {
                activity.finish()
            }

            override fun onInterstitialClicked() {}
        })
    }
}
