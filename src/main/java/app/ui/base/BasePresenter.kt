/*
 * Holds a nullable view, a recent-search repository and subscriptions; detach cancels the
 * subscriptions and drops the view.
 */
package app.ui.base

import app.data.RecentRepository
import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V: MessageView> {

    var view: V? = null
    var repository = RecentRepository()
    var disposables = CompositeDisposable()

    open fun detach() {
        disposables.clear()
        view = null
    }

}
