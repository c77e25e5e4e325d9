/*
 * Runs each database read in a task: loadGames hands every stored game to the caller's listener,
 * and loadGame hands one game, found by id, to a GameLoadCallback that holds this presenter.
 */
package app.feature.games.ui.home

import android.content.Context
import app.data.local.GameCallback
import app.data.local.GameDatabase
import app.data.local.GameListListener
import app.data.local.GameListTask
import app.data.local.GameTask
import app.ui.base.BasePresenter

class HomePresenter : BasePresenter<HomeView>() {

    fun loadGames(context: Context, listener: GameListListener) {
        // The database is fetched inside the task, so its first build and fill run there too.
        val task = GameListTask { GameDatabase.get(context).gameDao().getAll() }
        task.listener = listener
        task.execute()
    }

    fun loadGame(context: Context, gameId: Int) {
        val task = GameTask { GameDatabase.get(context).gameDao().getGame(gameId) }
        task.listener = GameLoadCallback(this)
        task.execute()
    }

    class GameLoadCallback(val presenter: HomePresenter) : GameCallback
}
