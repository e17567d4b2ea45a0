package org.melvorix.core.domain.usecases.balance

import balance.BalanceFeature
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/** The balance the games are played from: the one chosen for the casino screens, from the back end. */
class GetActiveBalanceUseCase(private val balanceFeature: BalanceFeature) {
    suspend operator fun invoke(): BalanceModel = balanceFeature.getScreenBalanceByTypeScenario()(BalanceScreenType.AGGREGATOR)
}
