package com.adobe.external.ui.flashplayer

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

/**
 * The exit dialog's buttons: action 0 closes the dialog (target is the popup), action 1 restarts
 * the player with the same game (target is the player).
 */
class ExitDialogListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            (target as PopupWindow).dismiss()
        } else {
            val base = target as Activity
            base.startActivity(base.intent)
            base.finish()
        }
    }
}
