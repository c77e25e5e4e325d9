/*
 * Binds a HomePresenter to a three-column grid: initData builds the adapter and starts loading the
 * list, results arrive through showGames, and a tapped game is fetched again by id before showGame
 * hands it on. releaseResources detaches the presenter.
 */
package app.feature.games.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.local.GameListListener
import app.gamebox.core.model.GameItem
import app.search.SearchFragment
import app.search.result.SearchResultAdapter
import app.ui.base.BaseFragment
import app.ui.base.OnGameBoxItemListener
import com.jack.blacksmith.y8.R

/**
 * The home screen: the stored games in a grid, and the way to the search screen. A picked game is
 * loaded by the presenter and then opened through the host.
 */
class HomeFragment : BaseFragment(), HomeView, GameListListener {

    val presenter = HomePresenter()
    private lateinit var adapter: SearchResultAdapter

    override fun getLayoutId() = R.layout.fragment_home

    override fun initPresenter() {
        presenter.view = this
    }

    override fun initState(savedState: Bundle?) {}

    override fun initData(savedState: Bundle?) {
        // Every game row gets view type 0, and a tap sends only the game id, so the presenter
        // reads the stored game again.
        adapter = SearchResultAdapter(object : OnGameBoxItemListener {
            override fun onGameSelected(position: Int, item: GameItem) = presenter.loadGame(baseActivity, item.gameId)
        }, 0)
        // The fragment's view must already exist here, since the non-null assertion throws
        // otherwise.
        val list = view!!.findViewById<RecyclerView>(R.id.recycler_view_home)
        list.layoutManager = GridLayoutManager(baseActivity, 3)
        list.adapter = adapter
        presenter.loadGames(baseActivity, this)
    }

    override fun setupViews() {}

    override fun setupListeners() {
        view!!.findViewById<View>(R.id.btn_search).setOnClickListener {
            baseActivity.showFragment(SearchFragment.newInstance(), true)
        }
    }

    override fun unbindViews() {}

    override fun releaseResources() {
        presenter.detach()
    }

    override fun showGames(items: ArrayList<GameItem?>) {
        // Nulls are dropped and a fresh list is made, because the adapter keeps the list it
        // receives.
        adapter.setItems(ArrayList(items.filterNotNull()))
    }

    override fun showGame(item: GameItem) {
        // The position is NO_POSITION because this game came from a load, not from a row.
        onGameBoxItemListener.onGameSelected(RecyclerView.NO_POSITION, item)
    }
}
