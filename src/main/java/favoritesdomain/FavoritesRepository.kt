/*
 * Declares the suspend contract that the favourites use cases call. It covers reading and changing
 * the user's favourite games and fetching game lists from the back end. Most calls take brandsApi,
 * and the reads that build games also take endPoint. Flows let screens follow the favourites as
 * they change.
 */
package favoritesdomain

import kotlinx.coroutines.flow.Flow
import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.api.model.Game

/**
 * The user's favourite casino games and the casino's game lists: by filters, by ids, by category,
 * and the recommended ones. [brandsApi] picks the brands API; [endPoint] is where the pictures lie.
 */
interface FavoritesRepository {
    suspend fun isFavorite(game: Game, brandsApi: Boolean, endPoint: String): Boolean

    /**
     * AddFavoriteUseCase passes game.brandsApi and subcategoryId 0.
     */
    suspend fun addFavorite(game: Game, brandsApi: Boolean, subcategoryId: Int)

    /**
     * RemoveFavoriteUseCase passes game.id, game.brandsApi and subcategoryId 0.
     */
    suspend fun removeFavorite(gameId: Long, brandsApi: Boolean, subcategoryId: Int)

    suspend fun getRecommendedGames(limit: Int, partitionId: Long, endPoint: String, hasAggregatorBrands: Boolean): List<Game>

    suspend fun getGamesByFilters(
        partitionId: Long,
        filtersList: List<String>,
        limit: Int,
        test: Boolean,
        filterType: String,
        brandsApi: Boolean,
        endPoint: String,
        isForceUpdate: Boolean,
    ): List<Game>

    suspend fun getRecommendedGamesForPopularSearch(
        limit: Int,
        partitionId: Long,
        endPoint: String,
        hasAggregatorBrands: Boolean,
        isForceUpdate: Boolean,
    ): List<Game>

    suspend fun getGames(gamesId: Set<Long>, test: Boolean, brandsApi: Boolean, endPoint: String): List<Game>

    suspend fun getGamesForCategory(
        categoryId: Long,
        limit: Int,
        test: Boolean,
        endPoint: String,
        brandsApi: Boolean,
        isForceUpdate: Boolean,
    ): List<Game>

    suspend fun clearFavorites(source: FavoriteClearSource, brandsApi: Boolean, subcategoryId: Int)

    suspend fun clearLocalFavorites()

    suspend fun getFavoriteGames(brandsApi: Boolean, endPoint: String): List<Game>

    fun getFavoriteGamesFlow(brandsApi: Boolean, endPoint: String): Flow<List<Game>>

    /**
     * Unlike getFavoriteGamesFlow, this one suspends before it hands back its flow.
     */
    suspend fun getFavoriteGamesFlowWithoutCatching(brandsApi: Boolean, endPoint: String): Flow<List<Game>>

    /**
     * Carries Unit, not the list, for callers that only need to know a change happened.
     */
    fun observeFavoritesUpdates(): Flow<Unit>

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun invalidateFavorites()
}
