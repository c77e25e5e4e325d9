/*
 * Fetches game entities through a supplied function on a background thread. Then, on the main
 * thread, it maps each entity to a GameItem and passes the list to the view of the home fragment's
 * presenter.
 */
package app.data.local

import android.os.AsyncTask
import app.feature.games.ui.home.HomeFragment
import app.gamebox.core.model.GameItem

/**
 * Loads a list of games in the background and shows them on the home view.
 */
class GameListTask(var handler: () -> List<GameEntity>
) : AsyncTask<Void, Void, List<GameEntity>>() {

    /**
     * When set, this must be a HomeFragment, because onPostExecute casts to it; when null, results
     * are dropped.
     */
    var listener: GameListListener? = null

    override fun doInBackground(vararg params: Void): List<GameEntity> {
        return handler()
    }

    override fun onPostExecute(result: List<GameEntity>) {
        super.onPostExecute(result)
        if (listener != null) {
            val fragment = listener as HomeFragment

            val items = ArrayList<GameItem?>()
            for (entity: GameEntity in result) {
                val item = GameMapper.toItem(entity)
                items.add(item)
            }
            // Nothing is shown when the presenter has no view attached, for example after detach
            // has cleared it.
            fragment.presenter.view?.showGames(items)
        }
    }
}
