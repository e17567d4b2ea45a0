/*
 * Cancels an auto bet from the history screen. It reads the history screen's balance, runs the
 * games-aggregator update with it, then sends the cancel request with a refreshed token and that
 * balance's id. The request's result is returned as is.
 */
package org.melvorix.dravenor.history.domain.usecases

import autobetmodel.CancelAutoBetResult
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceScreenType

class CancelAutoBetScenario(
    private val cancelAutoBetUseCase: CancelAutoBetUseCase,
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario
) {

    suspend operator fun invoke(betId: String): CancelAutoBetResult {
        // Fetched before the token call, so the cancel uses the same balance id that the update
        // was given.
        val currentBalance = getScreenBalanceByTypeScenario(BalanceScreenType.HISTORY)
        updateWithCheckGamesAggregatorScenario(
            type = BalanceScreenType.HISTORY,
            balanceModel = currentBalance
        )
        // The request gets the current token and user id from the refresher
        return tokenRefresher.withRefreshedToken { token, userId ->
            cancelAutoBetUseCase(
                token = token,
                userId = userId,
                betId = betId,
                balanceId = currentBalance.id
            )
        }
    }
}
