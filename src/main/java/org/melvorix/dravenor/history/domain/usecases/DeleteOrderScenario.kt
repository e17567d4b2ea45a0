/*
 * Deletes an order from the history screen. It reads the history screen's balance, stores it back
 * as that screen's balance, then calls the delete with a refreshed token and the balance's id,
 * returning the result. Unlike the auto-bet cancel, no games-aggregator update runs here.
 */
package org.melvorix.dravenor.history.domain.usecases

import balancescenarios.GetScreenBalanceByTypeScenario
import balanceusecases.AddScreenBalanceUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceScreenType
import ordermodel.DeleteOrderResult

class DeleteOrderScenario(
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase
) {

    suspend operator fun invoke(betId: String): DeleteOrderResult {
        // The id read here is the one sent with the delete.
        val currentBalance = getScreenBalanceByTypeScenario(BalanceScreenType.HISTORY)
        addScreenBalanceUseCase(
            screenBalanceType = BalanceScreenType.HISTORY,
            balanceModel = currentBalance
        )
        // The request gets the current token and user id from the refresher
        return tokenRefresher.withRefreshedToken { token, userId ->
            deleteOrderUseCase(
                token = token,
                userId = userId,
                betId = betId,
                balanceId = currentBalance.id
            )
        }
    }
}
