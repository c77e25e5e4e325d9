package com.adobe.external.ui.loading

/**
 * Whether a game is loading: the player marks the start and the end of its load.
 */
open class LoadingGameActivityBase {
    companion object {
        var loading = false

        fun startLoading() {
            loading = true
        }

        fun finishLoading() {
            loading = false
        }
    }
}
