package app.data.local

import app.gamebox.core.model.GameItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GameMapper {

    /**
     * The scalar fields are copied straight across, and the JSON text fields are parsed below.
     */
    fun toItem(gameEntity: GameEntity): GameItem {
        val item = GameItem().apply {
            gameId = gameEntity.gameId
            name = gameEntity.name
            description = gameEntity.description
            thumbnail = gameEntity.thumbnail
            premium = gameEntity.premium
            landscape = gameEntity.landscape
            urlFileGame = gameEntity.urlFileGame
            downloads = gameEntity.downloads
            keyboardInfo = gameEntity.keyboardInfo
        }

        // tags and categories are stored as JSON array text and parsed into untyped lists; the
        // default empty text parses to null and gives an empty list.
        val tags: ArrayList<Any> = Gson().fromJson(gameEntity.tags, TagListType().type) ?: ArrayList()
        val categories: ArrayList<Any> = Gson().fromJson(gameEntity.categories, CategoryListType().type) ?: ArrayList()

        item.tags = tags
        item.categories = categories

        return item
    }

    /**
     * TypeToken subclasses keep the generic list type at runtime for Gson.
     */
    class CategoryListType : TypeToken<ArrayList<Any?>?>()
    class TagListType : TypeToken<ArrayList<Any?>?>()
}
