/*
 * Requests a bonus id for a game from the games API, but only for a positive free-bet sum, running
 * the call inside the token refresher. Each failed call is classified: network errors stop at once
 * as NetworkNotAvailableException, retryable errors are tried again after getRetryDelay, client
 * errors become ClientThrowable and any other error is rethrown unchanged. A successful response
 * is unwrapped and mapped to a Long id.
 */
package org.melvorix.core.data

import com.melvorix.onexcore.BadDataArgumentsException
import errors.isClientError
import errors.isNetworkError
import errors.isRetryableError
import kotlinx.coroutines.delay
import mappers.mapToBonusId as toBonusId
import org.melvorix.games_section.api.models.GameBonusType
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException
import org.melvorix.ui_common.utils.retry.getRetryDelay
import responses.BaseResponse

internal suspend fun getBonusIdLambda(impl: GamesRepositoryImpl, gameId: Long, bonusType: GameBonusType, freeBetSum: Int): Long {
        // A zero or negative sum throws BadDataArgumentsException before any token or network work
        // happens.
        return if (freeBetSum > 0) {
            impl.tokenRefresher.runWithToken { token ->
                val retryDelay = getRetryDelay()
                val maxRetries = 3L
                var lastError: Throwable? = null
                var attempt = 0
                var shouldTry = true
                var response: BaseResponse<BonusIdResponse>? = null
                // Retryable failures are repeated after a delay; any other failure ends the loop and is rethrown.
                while (response == null) {
                    if (!shouldTry) {
                        throw lastError ?: IllegalStateException("Unexpected error")
                    }
                    try {
                        response = impl.gamesApiProvider.invoke().getBonusId(token, gameId, bonusType.toInt(), freeBetSum)
                    } catch (error: Throwable) {
                        if (isNetworkError(error)) {
                            lastError = NetworkNotAvailableException(error)
                            shouldTry = false
                        } else if (isRetryableError(error)) {
                            // attempt is checked before it is incremented: retryable failures at
                            // attempt 0, 1 and 2 each lead to a delay and another call, and the
                            // fourth retryable failure (attempt 3) ends the loop, so there are at
                            // most four calls and three delays.
                            shouldTry = attempt < maxRetries
                            attempt++
                            if (shouldTry) {
                                delay(retryDelay)
                            } else {
                                lastError = RetryOnErrorException(error)
                            }
                        } else {
                            lastError = if (isClientError(error)) ClientThrowable(error) else error
                            shouldTry = false
                        }
                    }
                }
                toBonusId(response.extractValue())
            }
        } else {
            throw BadDataArgumentsException()
        }
    }
