package flash.player.app.ui.flashplayer

import android.view.KeyEvent
import com.adobe.external.ui.flashplayer.FlashPlayerActivityBase
import io.github.controlwear.virtual.joystick.android.JoystickView
import kotlin.jvm.internal.Ref

/**
 * Turns the stick's moves into key events on the content. keyCode is the first of four keys in
 * D-pad order (up, down, left, right); the key held down is kept in moveState (0 for none).
 */
class JoystickMoveListener(
    private val base: FlashPlayerActivityBase,
    private val keyCode: Int,
    private val moveState: Ref.IntRef
) : JoystickView.OnMoveListener {

    override fun onMove(angle: Int, strength: Int) {
        val key = when {
            strength < DEAD_ZONE -> 0
            angle in 45 until 135 -> keyCode
            angle in 225 until 315 -> keyCode + 1
            angle in 135 until 225 -> keyCode + 2
            else -> keyCode + 3
        }
        if (key == moveState.element) return
        if (moveState.element != 0) base.contentLayout!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, moveState.element))
        if (key != 0) base.contentLayout!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        moveState.element = key
    }

    companion object {
        const val DEAD_ZONE = 20
    }
}
