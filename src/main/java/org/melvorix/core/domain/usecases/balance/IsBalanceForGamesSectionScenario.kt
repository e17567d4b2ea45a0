package org.melvorix.core.domain.usecases.balance

import balance.BalanceFeature
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.balance.model.BalanceScreenType

/**
 * Whether the games section can play from a balance: a user is signed in and the balance chosen
 * for the casino screens is not a bonus account.
 */
class IsBalanceForGamesSectionScenario(
    private val balanceFeature: BalanceFeature,
    private val userInteractor: UserInteractor,
) {
    suspend operator fun invoke(): Boolean =
        userInteractor.isAuthorized() &&
            balanceFeature.getScreenBalanceByTypeScenario()(BalanceScreenType.AGGREGATOR).typeAccount?.isBonus != true
}
