package betsubscriptions

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.feed.subscriptions.domain.usecases.BetResultSubscriptionRequest
import org.melvorix.feed.subscriptions.domain.usecases.BetResultSubscriptionService

/** Asks the back end to notify the signed-in user when the bets [betIds] of the balance [balanceId] are settled. */
class AddBetSubscriptionsUseCase(
    private val service: BetResultSubscriptionService,
    private val tokenRefresher: TokenRefresher,
) {
    suspend operator fun invoke(balanceId: Long, vararg betIds: Long) {
        tokenRefresher.withRefreshedToken { token, userId ->
            service.subscribe(token, BetResultSubscriptionRequest(userId, balanceId, betIds.toList()))
        }
    }
}
