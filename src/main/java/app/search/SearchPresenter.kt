package app.search

import android.content.Context
import app.data.local.GameDatabase
import app.data.local.GameMapper
import app.ui.base.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchPresenter : BasePresenter<SearchScreen>() {

    /**
     * Loads page [page] (from 1) of the stored games whose name holds [query].
     */
    fun search(context: Context, query: String, page: Int) {
        disposables.add(Single.fromCallable {
            GameDatabase.get(context).gameDao().search(query, PAGE_SIZE, (page - 1) * PAGE_SIZE).map(GameMapper::toItem)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                if (page == 1 && items.isEmpty()) view?.showNoResults()
                else view?.showResults(items, items.size == PAGE_SIZE)
            })
    }

    /**
     * Shows the stored recent searches; the loader's null (nothing stored) reaches the Single as
     * an error, and shows as no recent searches.
     */
    fun showRecent() {
        disposables.add(repository.loadRecent().subscribe({ view?.showRecent(it) }, { view?.showRecent(null) }))
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}
