/*
 * Notified with the list position and the item when a game is picked.
 */
package app.ui.base

import app.gamebox.core.model.GameItem

interface OnGameBoxItemListener {
    fun onGameSelected(position: Int, item: GameItem)
}
