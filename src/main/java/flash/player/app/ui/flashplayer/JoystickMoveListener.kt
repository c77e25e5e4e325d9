package flash.player.app.ui.flashplayer

import android.view.KeyEvent
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase
import io.github.controlwear.virtual.joystick.android.JoystickView

/**
 * Turns the stick's moves into key events on the content. keyCode is the first of four keys in
 * D-pad order (up, down, left, right); the key held down is kept in moveState (0 for none).
 */
class JoystickMoveListener(
    private val base: FlashPlayerActivityBase,
    private val keyCode: Int
) : JoystickView.OnMoveListener {
    private var moveState = 0

    override fun onMove(angle: Int, strength: Int) {
        val key = when {
            strength < DEAD_ZONE -> 0
            angle in 45 until 135 -> keyCode
            angle in 225 until 315 -> keyCode + 1
            angle in 135 until 225 -> keyCode + 2
            else -> keyCode + 3
        }
        if (key == moveState) return
        if (moveState != 0) base.contentLayout!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, moveState))
        if (key != 0) base.contentLayout!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        moveState = key
    }

    companion object {
        const val DEAD_ZONE = 20
    }
}
