/*
 * Keeps a reference to the attached view until detach clears it.
 */
package flash.player.app.ui.flashplayer

class FlashPresenter {
    var view: FlashView? = null

    fun attach(view: FlashView) {
        this.view = view
    }

    fun detach() {
        view = null
    }
}
