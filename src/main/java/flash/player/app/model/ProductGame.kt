package flash.player.app.model

import java.io.Serializable

/**
 * The game handed to the player as its "games" extra. controlsConfig holds one control a line.
 */
class ProductGame(var portraitMode: Boolean, var controlsConfig: String) : Serializable
