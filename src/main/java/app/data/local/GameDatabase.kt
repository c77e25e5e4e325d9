package app.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jack.blacksmith.y8.R

/**
 * The stored games, built once for the app. A new install is filled from res/raw/games.json.
 * Queries run off the UI thread, in the tasks that load the games.
 */
@Database(entities = [GameEntity::class], version = 1, exportSchema = false)
abstract class GameDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao

    class GameListType : TypeToken<List<GameEntity>>()

    companion object {
        private var database: GameDatabase? = null

        @Synchronized
        fun get(context: Context): GameDatabase {
            database?.let { return it }
            val db = Room.databaseBuilder(context.applicationContext, GameDatabase::class.java, "games.db").build()
            if (db.gameDao().count() == 0) {
                val json = context.resources.openRawResource(R.raw.games).reader().use { it.readText() }
                db.gameDao().insertAll(Gson().fromJson(json, GameListType().type))
            }
            database = db
            return db
        }
    }
}
