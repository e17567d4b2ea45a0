/*
 * Turns each emitted daily task update status into a server status update and exposes the outcome
 * as a Flow of Unit. For an Updated status it gets a token through tokenRefresher.runWithToken,
 * fetches the aggregator screen balance, and sends the status's event id and code with that
 * balance's id as the account. Other statuses map to Unit and make no call.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import balancescenarios.GetScreenBalanceByTypeScenario
import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.melvorix.balance.model.BalanceScreenType
import scenarios.DailyTaskUpdateStatusStreamScenario
import dailytaskmodels.UpdateStatus as DailyTaskUpdateStatusState
import taskusecases.DailyTaskUpdateStatusUseCase
import dailytaskusecases.GetDailyTaskUpdateStatusStateUseCase

public class DailyTaskUpdateStatusStreamScenarioImpl(
    private val tokenRefresher: TokenRefresher,
    private val getDailyTaskUpdateStatusStateUseCase: GetDailyTaskUpdateStatusStateUseCase,
    private val dailyTaskUpdateStatusUseCase: DailyTaskUpdateStatusUseCase,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario
) : DailyTaskUpdateStatusStreamScenario {

    override fun invoke(): Flow<Unit> {
        // The map is lazy, so nothing is fetched or sent until the flow is collected. Each value's
        // suspending work finishes before the next value is handled.
        return getDailyTaskUpdateStatusStateUseCase().map { status ->
            when (status) {
                is DailyTaskUpdateStatusState.Updated -> {
                    // The account id comes from the aggregator balance, fetched again for each
                    // Updated status inside the token block, not from the status itself.
                    tokenRefresher.runWithToken { token ->
                        val screenBalance =
                            getScreenBalanceByTypeScenario.getBalance(BalanceScreenType.AGGREGATOR)
                        dailyTaskUpdateStatusUseCase.updateStatus(
                            token = token,
                            accountId = screenBalance.id,
                            eventId = status.eventId,
                            status = status.statusCode
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}
