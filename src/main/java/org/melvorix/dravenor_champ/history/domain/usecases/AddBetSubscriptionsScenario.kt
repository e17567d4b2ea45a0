/*
 * Subscribes bets under the history screen's balance. It reads that balance, passes it to the
 * games-aggregator update, then subscribes every given bet id against that balance's id.
 */
package org.melvorix.dravenor_champ.history.domain.usecases

import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import org.melvorix.balance.model.BalanceScreenType
import subscriptions.AddBetSubscriptionsUseCase

class AddBetSubscriptionsScenario(
    private val addBetSubscriptionsUseCase: AddBetSubscriptionsUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
) {

    suspend fun addBetSubscriptions(betIds: LongArray) {
        val balance = getScreenBalanceByTypeScenario(
            BalanceScreenType.HISTORY,
        )
        updateWithCheckGamesAggregatorScenario(
            BalanceScreenType.HISTORY,
            balance
        )
        // The spread passes the array's ids as varargs. An empty array still runs both balance
        // steps first.
        addBetSubscriptionsUseCase(
            balance.id,
            *betIds,
        )
    }
}
