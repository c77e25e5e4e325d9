package flash.player.app.ui.flashplayer

import android.view.View
import android.widget.CompoundButton
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase

/**
 * Shows the on-screen controls while the toggle is checked, and hides them otherwise.
 */
class ControlToggleListener(private val base: FlashPlayerActivityBase) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        for (view in base.controlViews) {
            view.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
    }
}
