package org.melvorix.coupon.impl.make_bet.domain.scenario

import betmodels.BetResult
import org.melvorix.feed.subscriptions.domain.usecases.SetSubscriptionOnBetResultUseCase

/** Subscribes [userId]'s user to the result of the bet just placed ([result]), paid from its wallet. */
class SetSubscriptionOnBetResultScenario(private val setSubscriptionOnBetResultUseCase: SetSubscriptionOnBetResultUseCase) {
    suspend operator fun invoke(userId: Long, result: BetResult) {
        setSubscriptionOnBetResultUseCase(userId, result.walletId, longArrayOf(result.id.toLong()))
    }
}
