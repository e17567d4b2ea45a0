/*
 * Adds a game to favorites on the server with retries, then stores it locally. Each attempt takes
 * a token from tokenRefresher and calls addFavoriteRequest. The local save runs only after a
 * successful attempt. Server-side failures are retried after a 3-second pause; cancellation,
 * connection and client-type errors are thrown at once.
 */
package org.galtalin.aggregator.impl.favorite.data.repositories

import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexcore.utils.ext.isServerException
import kotlinx.coroutines.delay
import org.galtalin.aggregator.api.domain.exceptions.FavoritesLimitException
import org.galtalin.aggregator.api.model.Game
import java.net.ConnectException
import java.util.concurrent.CancellationException

internal suspend fun AggregatorFavoritesRepositoryImpl.addFavoriteWithRetry(
    brandsApi: Boolean,
    game: Game,
    subcategoryId: Int
) {
    favoritesLocalDataSource.setFavoritesChanged(true)
    var retryCount = 0
    val maxRetries = 3
    val retryDelay = 3000L
    // Retries recoverable failures, giving up after maxRetries attempts
    while (true) {
        try {
            tokenRefresher.runWithToken { token ->
                addFavoriteRequest(
                    token = token,
                    brandsApi = brandsApi,
                    game = game,
                    subcategoryId = subcategoryId
                )
            }
            break
        } catch (error: Throwable) {
            if (error is CancellationException) {
                throw error
            }
            if (error is ConnectException) {
                throw error
            }
            // Only server exceptions that are neither redirects nor client errors are retried.
            val needThrow = when (error) {
                is ServerException -> {
                    error.isRedirectCode || error.clientError
                }
                else -> !error.isServerException()
            }
            // With maxRetries at 3, the fourth failure makes retryCount 4 and throws, so there are
            // at most four attempts and three delays.
            retryCount++
            if (retryCount > maxRetries || needThrow) {
                // A limit error becomes FavoritesLimitException only at the point where the loop
                // gives up.
                if (error is ServerException && error.errorCode == ErrorsCode.AggregatorFavoritesLimit) {
                    throw FavoritesLimitException()
                }
                throw error
            }
            println("error (${retryCount}): $error")
            delay(retryDelay)
        }
    }

    favoritesLocalDataSource.saveFavorite(game)
}
