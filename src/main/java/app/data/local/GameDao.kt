/*
 * Room data access for stored games: all rows in gameId order, one row by id, a page of name
 * matches, the row count, and a bulk insert.
 */
package app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface GameDao {
    @Query("SELECT * FROM GameEntity ORDER BY gameId")
    fun getAll(): List<GameEntity>

    @Query("SELECT * FROM GameEntity WHERE gameId = :gameId")
    fun getGame(gameId: Int): GameEntity

    /** One page of the games whose name holds the query. */
    @Query("SELECT * FROM GameEntity WHERE name LIKE '%' || :query || '%' ORDER BY name LIMIT :limit OFFSET :offset")
    fun search(query: String, limit: Int, offset: Int): List<GameEntity>

    @Query("SELECT COUNT(*) FROM GameEntity")
    fun count(): Int

    /**
     * Room's default conflict strategy applies, so inserting a gameId that already exists aborts
     * the insert.
     */
    @Insert
    fun insertAll(games: List<GameEntity>)
}
