/*
 * Loads one game entity through a supplied function in the background. On the main thread it maps
 * the entity to an item and shows it through the home presenter's view.
 */
package app.data.local

import android.os.AsyncTask
import app.feature.games.ui.home.HomePresenter

class GameTask(var handler: () -> GameEntity) : AsyncTask<Void, Void, GameEntity>() {

    /**
     * When set, this must be a HomePresenter.GameLoadCallback; when null, the loaded game is
     * ignored.
     */
    var listener: GameCallback? = null

    override fun doInBackground(vararg params: Void): GameEntity {
        return handler()
    }

    override fun onPostExecute(result: GameEntity) {
        super.onPostExecute(result)
        if (listener != null) {
            // the callback belongs to the home presenter, whose view shows the game
            val callback = listener as HomePresenter.GameLoadCallback
            val item = GameMapper.toItem(result)
            callback.presenter.view?.showGame(item)
        }
    }
}
