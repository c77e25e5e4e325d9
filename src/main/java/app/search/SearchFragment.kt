/*
 * Runs a game search screen: an action on the search field checks connectivity, moves the query to
 * the front of a recent-search list kept as JSON in AppPrefs, and asks the presenter for page 1.
 * Pages come back through showResults and build up in the shared results list shown in a
 * three-column grid. SearchScrollListener reads the public presenter and query to fetch later
 * pages. The screen switches between five panels (recent list, results, progress, no internet, no
 * games found) by setting each one's visibility, and initPresenter must run before any handler
 * that calls the presenter.
 */
package app.search

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gamebox.core.model.GameItem
import app.gamebox.core.prefs.AppPrefs
import app.search.recent.RecentSearchAdapter
import app.search.result.SearchResultAdapter
import app.ui.base.BaseFragment
import app.ui.base.ViewLifecycle
import app.ui.list.EndlessScrollListener
import com.adobe.external.App
import com.adobe.external.view.GameBoxTextView
import com.google.gson.Gson
import com.jack.blacksmith.y8.R

class SearchFragment : BaseFragment(), SearchScreen, RecentSearchAdapter.RecentSearchListener {

    /**
     * Nullable, so calls made before initData are skipped rather than failing.
     */
    private var searchAdapter: SearchResultAdapter? = null
    /**
     * Public because SearchScrollListener calls search on it for later pages.
     */
    var presenter: SearchPresenter? = null
    /**
     * lateinit: showRecent fails if it is reached before initData assigns this.
     */
    private lateinit var recentAdapter: RecentSearchAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Kept so that new searches, the clear button and showResults can reset it or switch loading
     * more on and off.
     */
    private var scrollListener: EndlessScrollListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_fragment_search
    }

    override fun initPresenter() {
        presenter = SearchPresenter()
        presenter?.view = this
    }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Hidden at first; the text watcher shows it again once the field holds text.
        view!!.findViewById<ImageView>(R.id.edt_clear).visibility = View.GONE

        view!!.findViewById<EditText>(R.id.edt_search).requestFocus()
        // Focus is requested first, so the keyboard opens for the search field and the recent list
        // is shown until a search runs.
        setKeyboardVisible(true)
        setResultsVisible(false)
        val llm = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).layoutManager = llm
        recentAdapter = RecentSearchAdapter(this)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).adapter = recentAdapter
        searchAdapter = SearchResultAdapter(onGameBoxItemListener, 0)
        // Three games per row.
        gridLayoutManager = GridLayoutManager(baseActivity, 3)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_search).layoutManager = gridLayoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view_search).adapter = searchAdapter
        // borderListener lets the scroll listener show or hide the borderSearch view.
        scrollListener = SearchScrollListener(this, gridLayoutManager, borderListener)
        view!!.findViewById<RecyclerView>(R.id.recycler_view_search).addOnScrollListener(scrollListener!!)
    }

    override fun setupViews() {

    }

    override fun setupListeners() {
        view!!.findViewById<GameBoxTextView>(R.id.txt_clear).setOnClickListener {
            // Empties the in-memory list and stores the empty JSON array under the same key a
            // search writes, so the cleared state persists.
            val prefs = AppPrefs.instance()
            prefs.recentSearches.clear()
            val recentListJSON = Gson().toJson(prefs.recentSearches)
            val editor = prefs.preferences.edit()
            editor.putString("key_json_recent", recentListJSON)
            editor.apply()
            presenter?.showRecent()
        }

        view!!.findViewById<ImageView>(R.id.img_back_search).setOnClickListener {
            baseActivity.onBackPressed()
        }

        // Only the search action does anything here; other editor actions fall through to the
        // false return.
        view!!.findViewById<EditText>(R.id.edt_search).setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val connectivityManager = baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo.isConnected) {
                    // Reset comes before page 1 of the new query is requested.
                    scrollListener?.reset()
                    // Hides recent and results, shows the progress panel until showResults or
                    // showNoResults replaces it.
                    view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.GONE
                    view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.GONE
                    view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.VISIBLE
                    view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.GONE
                    view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE

                    setKeyboardVisible(false)
                    val prefs = AppPrefs.instance()

                    val newSearch = view!!.findViewById<EditText>(R.id.edt_search).text.toString()
                    // Trims only when more than 10 entries are stored: with 11, the last is
                    // dropped (10) and the new query is added (11).
                    if (prefs.recentSearches.size > 10) {
                        try {
                            prefs.recentSearches.removeAt(prefs.recentSearches.size - 1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // A repeated query is taken out here, so it moves to the front instead of
                    // appearing twice: ["a","b"] searched with "b" becomes ["b","a"].
                    for (i in prefs.recentSearches.indices) {
                        if (newSearch == prefs.recentSearches[i]) {
                            prefs.recentSearches.removeAt(i)
                            // The break is needed because the range was fixed before the loop, and
                            // going on after removeAt could reach an index that no longer exists.
                            break
                        }
                    }
                    prefs.recentSearches.add(0, newSearch)

                    // Persisted after each search so the recent list outlives the process;
                    // showRecent then refreshes the adapter.
                    val recentListJSON = Gson().toJson(prefs.recentSearches)
                    val editor = prefs.preferences.edit()
                    editor.putString("key_json_recent", recentListJSON)
                    editor.apply()
                    presenter?.showRecent()

                    // Runs after the recent list is saved; search stores the query and clears
                    // older results before page 1 is requested.
                    search(view!!.findViewById<EditText>(R.id.edt_search).text.toString())
                } else {
                    // Offline: clears any earlier results and shows only the no-internet panel.
                    results.clear()
                    searchAdapter?.setItems(results)
                    view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.GONE
                    view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.GONE
                    view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).visibility = View.GONE
                    view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
                    view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.VISIBLE
                    view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE

                    // The field is emptied and hidden; onResume or tryAgain make it visible again
                    // once a connection is back.
                    view!!.findViewById<EditText>(R.id.edt_search).setText("")
                    view!!.findViewById<EditText>(R.id.edt_search).visibility = View.GONE
                    setKeyboardVisible(false)
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs afterwards.
            false
        })

        view!!.findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the field holds text.
                if (view!!.findViewById<EditText>(R.id.edt_search).text.toString() != "") {
                    view!!.findViewById<ImageView>(R.id.edt_clear).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<ImageView>(R.id.edt_clear).visibility = View.GONE
                }
            }
        })

        // Returns to the recent-search view: load more is switched off first so the emptied grid
        // cannot trigger a page request.
        view!!.findViewById<ImageView>(R.id.edt_clear).setOnClickListener {
            scrollListener?.loadMoreEnabled = false
            results.clear()
            searchAdapter?.setItems(results)
            view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE

            view!!.findViewById<EditText>(R.id.edt_search).setText("")
            view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.GONE
            // The field keeps its focus, so the keyboard reopens for a new query.
            setKeyboardVisible(true)
        }

        view!!.findViewById<Button>(R.id.tryAgain).setOnClickListener {
            val cm = baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // While offline the button does nothing and the no-internet panel stays.
            val isNetworkConnected = cm.activeNetworkInfo != null && cm.activeNetworkInfo.isConnected

            if (isNetworkConnected) {
                view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE
                // Brings the field back after an offline search hid it, emptied so the user starts
                // again.
                view!!.findViewById<EditText>(R.id.edt_search).visibility = View.VISIBLE
                view!!.findViewById<EditText>(R.id.edt_search).setText("")
                results.clear()
                searchAdapter?.setItems(results)
                searchAdapter?.clear()
                setResultsVisible(false)
                presenter?.showRecent()
            }
        }
    }

    /**
     * Hides the keyboard before the view goes away; presenter stays assigned but detached.
     */
    override fun unbindViews() {
        setKeyboardVisible(false)
        presenter?.detach()
    }

    override fun releaseResources() {

    }

    private fun setKeyboardVisible(open: Boolean) {
        val keyboard = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it; hiding uses the field's window
        // token.
        if (open) keyboard.showSoftInput(view!!.findViewById(R.id.edt_search), InputMethodManager.SHOW_IMPLICIT)
        else keyboard.hideSoftInputFromWindow(view!!.findViewById<EditText>(R.id.edt_search).windowToken, 0)
    }

    /**
     * true shows the result grid and hides the recent list and its header; false does the reverse.
     */
    private fun setResultsVisible(visible: Boolean) {
        if (!visible) view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).visibility = View.VISIBLE
        else view!!.findViewById<RecyclerView>(R.id.recycler_view_recent).visibility = View.GONE

        if (visible) view!!.findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.VISIBLE
        else view!!.findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.GONE

        if (!visible) view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.VISIBLE
        else view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.GONE
    }

    /**
     * Passed to SearchScrollListener; start shows the borderSearch view, while stop and reset both
     * hide it.
     */
    val borderListener: ViewLifecycle = object : ViewLifecycle {
        override fun onStart() {
            view!!.findViewById<View>(R.id.borderSearch).visibility = View.VISIBLE
        }

        override fun onStop() {
            view!!.findViewById<View>(R.id.borderSearch).visibility = View.GONE
        }

        override fun onReset() {
            view!!.findViewById<View>(R.id.borderSearch).visibility = View.GONE
        }

    }
    /**
     * Grows page by page through showResults and is emptied by each new search, the clear button,
     * tryAgain and offline searches.
     */
    private var results = ArrayList<GameItem>()

    private fun search(query: String) {
        // Saved before the request so SearchScrollListener asks for later pages of the same query.
        this.query = query
        results.clear()
        searchAdapter?.setItems(results)
        searchAdapter?.clear()
        // No footer until showResults reports more pages.
        searchAdapter?.hasFooter = false
        presenter?.search(baseActivity, query, 1)
    }

    /**
     * Public for SearchScrollListener; it changes only in search.
     */
    var query = ""

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner follows the ad config each time the screen resumes.
        if (App.adConfig().isActive) {
            view!!.findViewById<View>(R.id.bannerViewSearch).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.bannerViewSearch).visibility = View.GONE
        }

        val connManager = baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connManager.activeNetworkInfo != null && connManager.activeNetworkInfo.isConnected) {
            // With results on screen nothing changes; with none, the recent view is restored. A
            // null adapter counts as non-empty here, since null never equals 0.
            if (searchAdapter?.itemCount == 0) {
                view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE
                // An offline search hid the field and the recent list; both come back with the network.
                view!!.findViewById<EditText>(R.id.edt_search).visibility = View.VISIBLE
                setResultsVisible(false)
                presenter?.showRecent()
            }
        } else {
            // Offline on resume: only the no-internet panel stays, and the field and keyboard are
            // hidden as in an offline search.
            view!!.findViewById<RelativeLayout>(R.id.relative_recent).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.fragment_no_internet).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.GONE
            view!!.findViewById<EditText>(R.id.edt_search).visibility = View.GONE
            setKeyboardVisible(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showRecent(recent: ArrayList<String>?) {
        // A null list is shown as an empty one.
        recentAdapter.setItems(recent ?: ArrayList())
    }

    /**
     * Appends a page to the results; the footer and load-more stay only while more may come.
     */
    override fun showResults(items: List<GameItem>, hasMore: Boolean) {
        // Replaces the progress panel with the grid, switching from the recent list.
        view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.layout_recyclerView).visibility = View.VISIBLE
        setResultsVisible(true)
        // Appends, so page 2 follows page 1; search empties the list before a new query.
        results.addAll(items)
        searchAdapter?.setItems(results)
        searchAdapter?.hasFooter = hasMore
        // Both the footer and loading more stop once the presenter reports no more pages.
        scrollListener?.loadMoreEnabled = hasMore
    }

    /**
     * Shows the no-games panel only; other panels are left as they are.
     */
    override fun showNoResults() {
        view!!.findViewById<ConstraintLayout>(R.id.layoutProcessSearch).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.constrain_no_find_game).visibility = View.VISIBLE
    }

    /**
     * A recent search runs again as if typed and sent.
     */
    override fun onRecentSelected(query: String) {
        view!!.findViewById<EditText>(R.id.edt_search).setText(query)
        // onEditorAction invokes the listener set in setupListeners, so connectivity checks and
        // recent-list updates run as for a typed search.
        view!!.findViewById<EditText>(R.id.edt_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
}
