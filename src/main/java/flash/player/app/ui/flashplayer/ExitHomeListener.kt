package flash.player.app.ui.flashplayer

import android.view.View
import android.widget.PopupWindow
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase

/**
 * The exit dialog's home button: closes the dialog and leaves the game for the home screen.
 */
class ExitHomeListener(private val base: FlashPlayerActivityBase, private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        base.finish()
    }
}
