/*
 * Cancels an auto bet for the history screen. It resolves that screen's balance and runs the
 * games-aggregator update with it. It then calls the cancel use case through the token refresher
 * and returns that result unchanged.
 */
package org.melvorix.dravenor_champ.history.domain.usecases

import autobets.CancelAutoBetResult
import balancescenarios.GetScreenBalanceByTypeScenario
import balancescenarios.UpdateWithCheckGamesAggregatorScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.balance.model.BalanceScreenType

class CancelAutoBetScenario(
    private val cancelAutoBetUseCase: CancelAutoBetUseCase,
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val updateWithCheckGamesAggregatorScenario: UpdateWithCheckGamesAggregatorScenario,
) {

    suspend fun cancelAutoBet(betId: String): CancelAutoBetResult {
        val balance = getScreenBalanceByTypeScenario(
            BalanceScreenType.HISTORY,
        )
        updateWithCheckGamesAggregatorScenario(
            BalanceScreenType.HISTORY,
            balance
        )
        // The lambda's two parameters are supplied by runWithToken and forwarded first, followed
        // by the bet id and the balance id resolved above.
        return tokenRefresher.runWithToken { operationBetId, bonusId ->
            cancelAutoBetUseCase(
                operationBetId,
                bonusId,
                betId,
                balance.id,
            )
        }
    }
}
