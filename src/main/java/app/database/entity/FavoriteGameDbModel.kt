package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game the user marked as favourite: the game's id, its main game's id and whether it is live. */
@Entity(tableName = "favorite_games")
data class FavoriteGameDbModel(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "main_game_id") val mainGameId: Long,
    @ColumnInfo(name = "is_live") val isLive: Boolean,
)
