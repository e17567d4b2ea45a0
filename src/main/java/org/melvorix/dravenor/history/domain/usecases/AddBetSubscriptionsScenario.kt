/*
 * Subscribes the given bets under the balance the history screen currently shows, after that same
 * balance has gone through the games-aggregator update for the history screen.
 */
package org.melvorix.dravenor.history.domain.usecases

import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import betsubscriptions.AddBetSubscriptionsUseCase
import org.melvorix.balance.model.BalanceScreenType

class AddBetSubscriptionsScenario(
    private val addBetsSubscriptionsUseCase: AddBetSubscriptionsUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario
) {
    suspend operator fun invoke(betIds: LongArray) {
        // Read once, so the update and the subscription both use one balance id.
        val currentBalance = getScreenBalanceByTypeScenario(BalanceScreenType.HISTORY)
        updateWithCheckGamesAggregatorScenario(
            type = BalanceScreenType.HISTORY,
            balanceModel = currentBalance
        )
        // The spread passes each id in the array as a vararg argument.
        addBetsSubscriptionsUseCase(currentBalance.id, *betIds)
    }
}
