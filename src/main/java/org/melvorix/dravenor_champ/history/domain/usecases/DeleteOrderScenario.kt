/*
 * Deletes an order from the history screen. It reads the screen balance, runs the games-aggregator
 * update, then calls the delete use case inside the token refresher, returning its result.
 */
package org.melvorix.dravenor_champ.history.domain.usecases

import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceScreenType
import orders.DeleteOrderResult

class DeleteOrderScenario(
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
    private val tokenRefresher: TokenRefresher,
) {

    suspend fun deleteOrder(betId: String): DeleteOrderResult {
        val balance = getScreenBalanceByTypeScenario(
            BalanceScreenType.HISTORY,
        )
        updateWithCheckGamesAggregatorScenario(
            BalanceScreenType.HISTORY,
            balance
        )
        // The balance is read once before the token block, so the aggregator update and the delete
        // use the same balance id.
        return tokenRefresher.runWithToken { operationBetId, bonusId ->
            deleteOrderUseCase(
                operationBetId,
                bonusId,
                betId,
                balance.id,
            )
        }
    }
}
