package app.database.dao

import app.database.entity.FavoriteGameDbModel

/** Reads and writes the `favorite_games` table. */
abstract class FavoriteGameDao {
    /** Stores the game, replacing a row with the same id. */
    abstract suspend fun insertFavoriteGame(roomEntity: FavoriteGameDbModel)

    abstract suspend fun getAllFavoriteGames(): List<FavoriteGameDbModel>

    /** The games whose id is in [ids] and whose live flag is in [isLives]. */
    abstract suspend fun getFavoriteGamesByIds(ids: Set<Long>, isLives: Set<Boolean>): List<FavoriteGameDbModel>

    abstract suspend fun countFavoriteGames(): Long

    /** At most one game with this id and live flag. */
    abstract suspend fun getFavoriteGameByIdAndLive(id: Long, isLive: Boolean): List<FavoriteGameDbModel>
}
