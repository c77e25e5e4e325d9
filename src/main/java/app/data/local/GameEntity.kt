/*
 * Room table of games keyed by gameId. Every column has a default, so Kotlin also generates a
 * no-argument constructor for Room to use.
 */
package app.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Some properties use different column names: premium is stored as isPremium and landscape as
 * orientation. Tags and categories hold JSON array text that GameMapper parses into lists.
 */
@Entity
class GameEntity(
    @PrimaryKey
    var gameId: Int = 0,

    @ColumnInfo(name = "isPremium")
    var premium: Boolean = false,

    @ColumnInfo(name = "orientation")
    var landscape: Boolean = false,

    @ColumnInfo(name = "downloads")
    var downloads: Int = 0,

    @ColumnInfo(name = "date")
    var date: Long = 0,

    @ColumnInfo(name = "name")
    var name: String = "",

    @ColumnInfo(name = "description")
    var description: String = "",

    @ColumnInfo(name = "thumbnail")
    var thumbnail: String = "",

    @ColumnInfo(name = "urlFileGame")
    var urlFileGame: String = "",

    @ColumnInfo(name = "keyboardInfo")
    var keyboardInfo: String = "",

    @ColumnInfo(name = "tags")
    var tags: String = "", // JSON Array

    @ColumnInfo(name = "categories")
    var categories: String = "" // JSON Array
)
