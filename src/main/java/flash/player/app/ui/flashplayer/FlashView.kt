package flash.player.app.ui.flashplayer

/**
 * What the player activity is to its presenter.
 */
interface FlashView
