package app.search

import app.gamebox.core.model.GameItem
import app.ui.base.MessageView

/**
 * What the search screen is to its presenter.
 */
interface SearchScreen : MessageView {
    fun showRecent(recent: ArrayList<String>?)
    fun showResults(items: List<GameItem>, hasMore: Boolean)
    fun showNoResults()
}
