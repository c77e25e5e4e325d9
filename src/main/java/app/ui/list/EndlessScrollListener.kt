package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewLifecycle

/**
 * Asks for the next page when the list nears its end, one request at a time, and tells the
 * listener when the list leaves its top (onStart), comes back (onStop) or is reset (onReset).
 */
abstract class EndlessScrollListener(
    private val manager: LinearLayoutManager,
    private val listener: ViewLifecycle
) : RecyclerView.OnScrollListener() {

    var loadMoreEnabled = true
    private var page = 1
    private var previousTotal = 0
    private var loading = false
    private var awayFromTop = false

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val first = manager.findFirstVisibleItemPosition()
        if (first > 0 != awayFromTop) {
            awayFromTop = first > 0
            if (awayFromTop) listener.onStart() else listener.onStop()
        }
        if (!loadMoreEnabled) return
        val total = manager.itemCount
        if (loading && total > previousTotal) loading = false
        if (!loading && total > 0 && manager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            loading = true
            previousTotal = total
            onLoadMore(page++, total, view)
        }
    }

    fun reset() {
        page = 1
        previousTotal = 0
        loading = false
        awayFromTop = false
        loadMoreEnabled = true
        listener.onReset()
    }

    companion object {
        const val VISIBLE_THRESHOLD = 3
    }
}
