package org.melvorix.feed.subscriptions.domain.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Asks the back end to notify the user when the bets [betIds] are settled. */
class SetSubscriptionOnBetResultUseCase(
    private val service: BetResultSubscriptionService,
    private val tokenRefresher: TokenRefresher,
) {
    suspend operator fun invoke(userId: Long, accountId: Long, betIds: LongArray) {
        tokenRefresher.runWithToken { token: String ->
            service.subscribe(token, BetResultSubscriptionRequest(userId, accountId, betIds.toList()))
        }
    }

    /** Subscribes to [betIds] paid from the account [accountId], for the user whose primary account is [lastBalance]'s (the back end names users by it). */
    suspend operator fun invoke(accountId: Long, lastBalance: org.melvorix.balance.model.BalanceModel?, betIds: LongArray) =
        invoke(lastBalance?.id ?: accountId, accountId, betIds)
}

interface BetResultSubscriptionService {
    @POST("Subscriptions/BetResult")
    suspend fun subscribe(@Header("Authorization") token: String, @Body request: BetResultSubscriptionRequest): BetResultSubscriptionRequest
}

class BetResultSubscriptionRequest(val userId: Long, val accountId: Long, val betIds: List<Long>)
