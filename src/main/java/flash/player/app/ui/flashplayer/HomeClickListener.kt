package flash.player.app.ui.flashplayer

import android.view.View
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase

/**
 * The player's home button: opens the exit dialog.
 */
class HomeClickListener(private val base: FlashPlayerActivityBase) : View.OnClickListener {
    override fun onClick(v: View) {
        FlashPlayerActivityBase.showExitDialog(base)
    }
}
