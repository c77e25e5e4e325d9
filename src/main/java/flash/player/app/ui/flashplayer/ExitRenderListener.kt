package flash.player.app.ui.flashplayer

import android.view.View
import android.widget.RadioGroup
import app.gamebox.core.prefs.AppPrefs
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase
import com.jack.blacksmith.y8.R

/**
 * Stores the picked render mode (Auto 0, GPU 1, CPU 2) and offers the restart when it differs
 * from the mode the player started with.
 */
class ExitRenderListener(private val base: FlashPlayerActivityBase, private val view: View) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val mode = when (checkedId) {
            R.id.btGPU -> 1
            R.id.btCPU -> 2
            else -> 0
        }
        AppPrefs.instance().setRenderMode(mode)
        view.findViewById<View>(R.id.btRestart).visibility =
            if (mode != base.startRenderMode) View.VISIBLE else View.GONE
    }
}
