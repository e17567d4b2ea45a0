/*
 * Serves favorite games and several game lists by combining network calls with two on-device
 * stores. Favorites are loaded lazily: reads go through a mutex-guarded check of the favorites
 * store's update flag, fetch from the server only when that flag is set, and then answer from the
 * local store. Add, remove and clear change the server first and mirror the change locally only
 * after the request returns. Most other game lists are read from a cache keyed by their request
 * arguments, fall back to the network, and write the result back; favorites and recommendation
 * calls take their token through the token refresher, while the list lookups read it from the
 * request parameters.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexcore.utils.ext.isRetryableError
import com.melvorix.onexuser.domain.managers.TokenRefresher
import favoritesdata.FavoritesLocalDataSource
import datasources.ProfileLocalDataSource
import favoritesdomain.FavoritesRepository
import requestparams.RequestParamsDataSource
import java.net.ConnectException
import java.util.concurrent.CancellationException
import gamemappers.GameMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.galtalin.aggregator.api.domain.exceptions.FavoritesLimitException
import org.galtalin.aggregator.api.model.FavoriteClearSource
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.favorite.data.models.FavoriteClearSourceRequest
import stringextensions.toIntSafely

internal class AggregatorFavoritesRepositoryImpl(
    internal val remoteDataSource: AggregatorRemoteDataSource,
    private val localDataSource: AggregatorLocalDataSource,
    internal val favoritesLocalDataSource: FavoritesLocalDataSource,
    internal val requestParamsDataSource: RequestParamsDataSource,
    private val profileLocalDataSource: ProfileLocalDataSource,
    internal val tokenRefresher: TokenRefresher,
) : FavoritesRepository {

    /**
     * Held for the whole check-and-load in both ensure methods, so concurrent callers don't issue
     * parallel loads: a caller that waits re-checks the flag after the first one has saved and
     * finds it cleared.
     */
    private val mutex = Mutex()

    /**
     * Suspends for any pending load first, so the answer reflects the server whenever the flag was
     * set; if that load fails, the check runs against the list already stored.
     */
    override suspend fun isFavorite(game: Game, brandsApi: Boolean, endPoint: String): Boolean {
        ensureFavorites(brandsApi = brandsApi, endPoint = endPoint)

        return favoritesLocalDataSource.isFavorite(game)
    }

    /**
     * Throws before any network call when the store reports no free slots, and returns without
     * doing anything when adding isn't available. Otherwise coroutineScope suspends until the
     * launched job ends, so the caller returns only after both the server add and the local save,
     * and an exception from the request propagates out and skips the local save.
     */
    override suspend fun addFavorite(game: Game, brandsApi: Boolean, subcategoryId: Int) {
        if (!favoritesLocalDataSource.hasFreeSlots()) {
            throw FavoritesLimitException()
        }

        if (favoritesLocalDataSource.isAddAvailable()) {
            coroutineScope {
                launch {
                    tokenRefresher.runWithToken { token ->
                        remoteDataSource.addFavorite(token, game.id, brandsApi, subcategoryId)
                    }
                    saveFavoriteLocally(game)
                }.apply {
                    // Runs whether the job completes, fails or is cancelled, so the
                    // add-in-progress flag can't stay set after an error.
                    invokeOnCompletion {
                        favoritesLocalDataSource.setAddInProgress(false)
                    }
                }
            }
        }
    }

    /**
     * Same shape as addFavorite but with no slot check: a silent no-op when removal isn't
     * available, and the local entry is dropped only after the server call returns.
     */
    override suspend fun removeFavorite(gameId: Long, brandsApi: Boolean, subcategoryId: Int) {
        if (favoritesLocalDataSource.isRemoveAvailable()) {
            coroutineScope {
                launch {
                    tokenRefresher.runWithToken { token ->
                        remoteDataSource.removeFavorite(token, gameId, brandsApi, subcategoryId)
                    }
                    removeFavoriteLocally(gameId)
                }.apply {
                    // Cleared on every outcome of the job, including a failed request.
                    invokeOnCompletion {
                        favoritesLocalDataSource.setRemoveInProgress(false)
                    }
                }
            }
        }
    }


    override suspend fun getRecommendedGames(
        limit: Int,
        partitionId: Long,
        endPoint: String,
        hasAggregatorBrands: Boolean
    ): List<Game> {
        // Always goes to the network; there is no cache read here, only the write after mapping.
        val gamesResponse = tokenRefresher.runWithToken { token ->
            remoteDataSource.getRecommendedGames(token, partitionId, limit)
        }
        // A missing favorites list in the response becomes an empty result, which is still saved
        // and returned.
        val favorites = gamesResponse.data.favorites ?: emptyList()
        val games =
            favorites.map { game ->
                GameMapper.toFavoriteGame(game, endPoint, hasAggregatorBrands)
            }
        localDataSource.saveRecommendedGames(games)

        return games
    }

    override suspend fun getGamesByFilters(
        partitionId: Long,
        filtersList: List<String>,
        limit: Int,
        test: Boolean,
        filterType: String,
        brandsApi: Boolean,
        endPoint: String,
        isForceUpdate: Boolean,
    ): List<Game> {
        // A forced update skips the lookup, and the fetched result is then saved under the same
        // arguments.
        val cachedGames = if (!isForceUpdate) {
            localDataSource.getCachedGamesByFilters(partitionId, filtersList, limit, test)
        } else {
            null
        }
        if (cachedGames != null) {
            return cachedGames
        }
        // These values, including the token, come straight from the request parameters rather than
        // through tokenRefresher.runWithToken as the favorites calls do.
        val siteId = requestParamsDataSource.getSiteId()
        val languageId = requestParamsDataSource.getLanguageId()
        val groupId = requestParamsDataSource.getGroupId()
        val countryId = requestParamsDataSource.getCountryId()
        val token = requestParamsDataSource.getToken()
        // The two APIs fill different fields: the plain one returns data.favorites, mapped with
        // toFavoriteGame, while the brands one returns data.games, mapped with toGame; a null list
        // from either becomes empty.
        val resultGames =
            if (!brandsApi) {
                remoteDataSource.getGamesByFilters(
                    partitionId = partitionId,
                    filtersList = filtersList,
                    limit = limit,
                    test = test,
                    siteId = siteId,
                    filterType = filterType,
                    lng = languageId,
                    groupId = groupId,
                    country = countryId,
                    token = token
                ).data.favorites?.map { favoriteResponse ->
                    GameMapper.toFavoriteGame(favoriteResponse, endPoint)
                }
            } else {
                remoteDataSource.getGamesByFiltersBrands(
                    partitionId = partitionId,
                    filtersList = filtersList,
                    limit = limit,
                    test = test,
                    siteId = siteId,
                    filterType = filterType,
                    lng = languageId,
                    groupId = groupId,
                    country = countryId,
                    token = token
                ).data.games?.map { gameResponse ->
                    GameMapper.toGame(gameResponse, endPoint)
                }
            } ?: emptyList()
        // Saved under the same four arguments used for the lookup, even when the list is empty.
        localDataSource.saveGamesByFilters(partitionId, filtersList, limit, test, resultGames)
        return resultGames
    }

    override suspend fun getRecommendedGamesForPopularSearch(
        limit: Int,
        partitionId: Long,
        endPoint: String,
        hasAggregatorBrands: Boolean,
        isForceUpdate: Boolean,
    ): List<Game> {
        // Cached per partitionId and limit, separately from the save in getRecommendedGames, which
        // takes no key.
        val cachedGames = if (!isForceUpdate) {
            localDataSource.getCachedRecommendedGames(partitionId, limit)
        } else {
            null
        }
        if (cachedGames != null) {
            return cachedGames
        }
        val games =
            tokenRefresher.runWithToken { token ->
                remoteDataSource.getRecommendedGames(token, partitionId, limit).data.favorites?.map { game ->
                    GameMapper.toFavoriteGame(game, endPoint, hasAggregatorBrands)
                }
            }.orEmpty()
        // Written even when the response carried no list, since orEmpty turns that into an empty
        // list.
        localDataSource.saveRecommendedGamesForPopularSearch(
            partitionId = partitionId,
            limit = limit,
            games = games,
        )
        return games
    }

    override suspend fun getGames(
        gamesId: Set<Long>,
        test: Boolean,
        brandsApi: Boolean,
        endPoint: String
    ): List<Game> {
        val siteId = requestParamsDataSource.getSiteId()
        // The partner id falls back to 0 when there is no profile or no partnerId. Unlike the
        // other list methods there is no force flag, so a cached hit is always returned.
        val partnerId = profileLocalDataSource.getProfile()?.partnerId?.toIntSafely() ?: 0
        val cachedGames = localDataSource.getCachedGames(gamesId, test, siteId, partnerId)
        if (cachedGames != null) {
            return cachedGames
        }
        val lng = requestParamsDataSource.getLanguageId()
        val groupId = requestParamsDataSource.getGroupId()
        val country = requestParamsDataSource.getCountryId()
        val token = requestParamsDataSource.getToken()
        val resultGames =
            if (!brandsApi) {
                remoteDataSource.getGamesByIds(gamesId, test, siteId, lng, groupId, country, token)
                    .data.favorites?.map { game ->
                        GameMapper.toFavoriteGame(game, endPoint)
                    }
            } else {
                remoteDataSource.getGamesByIdsBrands(gamesId, test, siteId, lng, groupId, country, token)
                    .data.games?.map { game ->
                        GameMapper.toGame(game, endPoint)
                    }
            } ?: emptyList()
        // The profile is read again for the save key, with the same fallback to 0.
        localDataSource.saveGames(
            gamesId,
            test,
            siteId,
            profileLocalDataSource.getProfile()?.partnerId?.toIntSafely() ?: 0,
            resultGames
        )
        return resultGames
    }

    override suspend fun getGamesForCategory(
        categoryId: Long,
        limit: Int,
        test: Boolean,
        endPoint: String,
        brandsApi: Boolean,
        isForceUpdate: Boolean,
    ): List<Game> {
        // Cached per categoryId, limit and test; a forced update bypasses the lookup but still
        // saves.
        val cachedGames = if (!isForceUpdate) {
            localDataSource.getCachedGamesForCategory(categoryId, limit, test)
        } else {
            null
        }
        if (cachedGames != null) {
            return cachedGames
        }
        val siteId = requestParamsDataSource.getSiteId()
        val lng = requestParamsDataSource.getLanguageId()
        val groupId = requestParamsDataSource.getGroupId()
        val country = requestParamsDataSource.getCountryId()
        val token = requestParamsDataSource.getToken()
        val resultGames =
            if (!brandsApi) {
                remoteDataSource.getGamesForCategory(categoryId, limit, test, siteId, lng, groupId, country, token)
                    .data.favorites?.map { game ->
                        GameMapper.toFavoriteGame(game, endPoint)
                    }
            } else {
                // Arguments are passed by position. The partition is fixed to LIVE_AGGREGATOR, the
                // partner id is null when the profile or partnerId is missing or not a number, and
                // the category goes in as a one-element string list, so category 42 becomes
                // listOf("42").
                remoteDataSource.getGamesForCategoryBrands(
                    PartitionType.LIVE_AGGREGATOR.id,
                    profileLocalDataSource.getProfile()?.partnerId?.toIntOrNull(),
                    "",
                    listOf(categoryId.toString()),
                    emptyList(),
                    "",
                    siteId,
                    false,
                    lng,
                    groupId,
                    country,
                    0,
                    limit,
                    test,
                    token,
                ).data.games?.map { game ->
                    GameMapper.toGame(game, endPoint)
                }
            } ?: emptyList()
        localDataSource.saveGamesForCategory(categoryId, limit, test, resultGames)
        return resultGames
    }

    override suspend fun clearFavorites(
        source: FavoriteClearSource,
        brandsApi: Boolean,
        subcategoryId: Int
    ) {
        // Local favorites are cleared only after the server call returns; if it throws, the stored
        // list is left as it was.
        tokenRefresher.runWithToken { token ->
            remoteDataSource.clearFavorites(token, source.toClearSourceRequest(), brandsApi, subcategoryId)
        }
        clearLocalFavorites()
    }

    /**
     * Clears only the device copy, with no server call.
     */
    override suspend fun clearLocalFavorites() {
        favoritesLocalDataSource.clearFavorites()
    }

    /**
     * Same loading rule as isFavorite, then returns the whole stored list.
     */
    override suspend fun getFavoriteGames(brandsApi: Boolean, endPoint: String): List<Game> {
        ensureFavorites(brandsApi = brandsApi, endPoint = endPoint)

        return favoritesLocalDataSource.getFavorites()
    }

    override fun getFavoriteGamesFlow(brandsApi: Boolean, endPoint: String): Flow<List<Game>> {
        // Favorites are loaded before the first emission; a load error leaves the list kept on the
        // device, so the flow does not fail on it.
        return favoritesLocalDataSource.observeFavorites().onStart { ensureFavorites(brandsApi, endPoint) }
    }

    /**
     * The load runs again on each collection, before the first emission, and any error from it,
     * including a failed request, ends the flow for that collector. Calling this function only
     * builds the flow.
     */
    override suspend fun getFavoriteGamesFlowWithoutCatching(brandsApi: Boolean, endPoint: String): Flow<List<Game>> {
        return favoritesLocalDataSource.observeFavorites().onStart { ensureFavoritesWithoutCatching(brandsApi, endPoint) }
    }

    /**
     * Passes the store's update events through unchanged; it triggers no load.
     */
    override fun observeFavoritesUpdates(): Flow<Unit> {
        return favoritesLocalDataSource.observeFavoriteUpdates()
    }

    /**
     * Only sets the flag; the next ensure call, from isFavorite, getFavoriteGames or a flow
     * collection, performs the fetch.
     */
    override fun invalidateFavorites() {
        favoritesLocalDataSource.setUpdateRequired(true)
    }

    private suspend fun ensureFavoritesWithoutCatching(brandsApi: Boolean, endPoint: String) {
        mutex.withLock {
            if (favoritesLocalDataSource.needsUpdate()) {
                // There is no retry here, so the first exception from the request leaves this
                // method and reaches the caller or flow collector.
                val games = tokenRefresher.runWithToken { token ->
                    remoteDataSource.getFavoriteGames(token, brandsApi).data.favorites?.map { game ->
                        GameMapper.toFavoriteGame(game, endPoint, brandsApi)
                    }.orEmpty()
                }
                // Saving clears the flag, so only after a successful load; if the request throws, the
                // flag stays set and the next call fetches again.
                favoritesLocalDataSource.saveFavorites(games)
            }
        }
    }

    private suspend fun ensureFavorites(brandsApi: Boolean, endPoint: String) {
        mutex.withLock {
            if (favoritesLocalDataSource.needsUpdate()) {
                // Up to three retries with a pause between them; any failure except cancellation
                // ends in null, which keeps the stored list and the update flag.
                val games = runCatching {
                    // Counts failed attempts. With retryable errors, failures one to three set it
                    // to 1, 2 and 3, each followed by a 3-second wait; the fourth sets it to 4,
                    // which is above 3 and stops the loop. That makes at most four requests and
                    // nine seconds of waiting.
                    var attempt = 0
                    var loadedGames: List<Game>? = null
                    while (true) {
                        try {
                            loadedGames = tokenRefresher.runWithToken { token ->
                                remoteDataSource.getFavoriteGames(token, brandsApi).data.favorites?.map { game ->
                                    GameMapper.toFavoriteGame(game, endPoint, brandsApi)
                                }.orEmpty()
                            }
                            // Leaves the loop on success; an empty favorites list counts as
                            // success too and is saved over the stored list.
                            break
                        } catch (throwable: Throwable) {
                            // These are rethrown out of the loop without a retry; runCatching
                            // below turns a ConnectException into null and rethrows
                            // cancellation.
                            if (throwable is CancellationException || throwable is ConnectException) {
                                throw throwable
                            }
                            // A server error stops retries when it is a redirect or a client
                            // error; any other throwable is retried only when isRetryableError
                            // allows it.
                            val retryForbidden = if (throwable is ServerException) {
                                throwable.isRedirectCode || throwable.clientError
                            } else {
                                !throwable.isRetryableError()
                            }
                            attempt++
                            if (attempt > 3 || retryForbidden) {
                                // Breaking here leaves loadedGames null without an exception, so
                                // runCatching succeeds with null and nothing is saved.
                                break
                            }
                            println("error ($attempt): $throwable")
                            delay(3_000)
                        }
                    }
                    loadedGames
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                // Saving clears the flag; after a failed load it stays set, so the next call loads again.
                if (games != null) {
                    favoritesLocalDataSource.saveFavorites(games)
                }
            }
        }
    }

    /**
     * Used from addFavorite and removeFavorite only after the matching server request has
     * returned.
     */
    private fun saveFavoriteLocally(game: Game) {
        favoritesLocalDataSource.saveFavorite(game)
    }

    private fun removeFavoriteLocally(gameId: Long) {
        favoritesLocalDataSource.removeFavorite(gameId)
    }

    /**
     * Maps each domain source one to one onto the request enum. Because the when is an expression
     * over an enum, a new FavoriteClearSource value won't compile until it is mapped here.
     */
    private fun FavoriteClearSource.toClearSourceRequest(): FavoriteClearSourceRequest {
        return when (this) {
            FavoriteClearSource.ALL -> FavoriteClearSourceRequest.ALL
            FavoriteClearSource.AGGREGATOR -> FavoriteClearSourceRequest.AGGREGATOR
            FavoriteClearSource.ONE_XGAMES -> FavoriteClearSourceRequest.ONE_XGAMES
        }
    }
}
