/*
 * Loads later search pages as the grid scrolls, using the fragment's presenter and stored query.
 */
package app.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewLifecycle
import app.ui.list.EndlessScrollListener

class SearchScrollListener(private val fragment: SearchFragment,
                           manager: GridLayoutManager,
                           listener: ViewLifecycle) : EndlessScrollListener(manager, listener) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // page + 1 is requested because search already fetched page 1 for this query.
        fragment.presenter?.search(fragment.baseActivity, fragment.query, page + 1)
    }
}
