package app.gamebox.core.model

/**
 * A game as the screens show it, mapped from its stored entity by GameMapper.
 */
class GameItem {
    var gameId = 0
    var name = ""
    var description = ""
    var thumbnail = ""
    var premium = false
    var landscape = false
    var urlFileGame = ""
    var downloads = 0
    var keyboardInfo = ""
    var tags = ArrayList<Any>()
    var categories = ArrayList<Any>()
}
