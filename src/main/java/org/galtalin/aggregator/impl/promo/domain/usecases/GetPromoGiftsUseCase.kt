/*
 * Loads a user's bonuses, free spins and active bonuses from the repository under a refreshed
 * token and combines them into one PromoGifts value. The three requests run concurrently as async
 * children of one coroutineScope, each wrapped in retryOnError, and the result is built only after
 * all three finish. A failure that outlasts the retries in any request cancels the others and
 * propagates from invoke.
 */
package org.galtalin.aggregator.impl.promo.domain.usecases

import models.ActiveBonuses
import models.PromoGiftList
import models.PromoGifts
import com.melvorix.onexcore.data.model.ServerException
import errors.isNetworkError
import com.melvorix.onexuser.domain.managers.TokenRefresher
import repositories.PromoRepository
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class GetPromoGiftsUseCase(
    private val promoRepository: PromoRepository,
    private val tokenRefresher: TokenRefresher,
) {
    suspend operator fun invoke(currentAccountId: Long, onlyActive: Boolean): PromoGifts = coroutineScope {
        // A currentAccountId of 0 means no explicit account, so the userId supplied by
        // withRefreshedToken is used instead.
        tokenRefresher.withRefreshedToken { token, userId ->
            val accountId = if (currentAccountId == 0L) userId else currentAccountId
            val bonuses = async {
                retryOnError {
                    getBonuses(token, accountId)
                }
            }
            val freeSpins = async {
                retryOnError {
                    getFreeSpins(token, accountId, onlyActive)
                }
            }
            val activeBonus = async {
                retryOnError {
                    getActiveBonus(token, accountId)
                }
            }
            PromoGifts(
                bonuses.await(),
                freeSpins.await(),
                activeBonus.await(),
            )
        }
    }

    private suspend fun getActiveBonus(token: String, accountId: Long): ActiveBonuses =
        promoRepository.getActiveBonuses(token, accountId)

    private suspend fun getBonuses(token: String, accountId: Long): PromoGiftList =
        promoRepository.getBonuses(token, accountId)

    private suspend fun getFreeSpins(token: String, accountId: Long, onlyActive: Boolean): PromoGiftList =
        promoRepository.getFreeSpins(token, accountId, onlyActive)

    // Up to 3 retries with a 3 second pause; cancellation, connection and non-network errors are not retried.
    private suspend inline fun <T> retryOnError(
        rethrowClientError: Boolean = false,
        block: () -> T,
    ): T {
        // Counts failed attempts: the fourth retriable failure makes ++attempt reach 4, which is
        // above 3, so block runs at most four times.
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (error: Throwable) {
                val clientErrorToRethrow = rethrowClientError && error is ServerException && error.clientError
                // Cancellation is rethrown at once, so cancelling the scope ends the loop instead
                // of being retried.
                if (error is CancellationException || error is ConnectException || clientErrorToRethrow) {
                    throw error
                }
                // A ServerException also stops on a redirect or client-error status; any other
                // throwable is retried only when isNetworkError reports it as a network failure.
                val stopRetrying = if (error is ServerException) {
                    error.isRedirectCode || error.clientError
                } else {
                    !error.isNetworkError()
                }
                if (++attempt > 3 || stopRetrying) {
                    throw error
                }
                println("error ($attempt): $error")
                delay(3000L)
            }
        }
    }
}
