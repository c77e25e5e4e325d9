package app.feature.games.ui.home

import app.gamebox.core.model.GameItem
import app.ui.base.MessageView

/**
 * What the home screen is to its presenter.
 */
interface HomeView : MessageView {
    fun showGames(items: ArrayList<GameItem?>)
    fun showGame(item: GameItem)
}
