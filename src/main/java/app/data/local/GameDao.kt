package app.data.local

import androidx.room.Dao

/**
 * Room generates the implementation of this annotated interface.
 */
@Dao
interface GameDao {
}
