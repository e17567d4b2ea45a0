/*
 * Loads daily task history for the aggregator balance account. Inside runWithToken it resolves the
 * AGGREGATOR screen balance for its id and passes it with the token and an optional start date to
 * the history use case.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import usecases.GetHistoryTasksUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import java.util.concurrent.TimeUnit
import models.HistoryTaskModel
import balancescenarios.GetScreenBalanceByTypeScenario
import org.melvorix.balance.model.BalanceScreenType
import utils.DateUtils

class GetHistoryTasksScenario(
    private val tokenRefresher: TokenRefresher,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val getHistoryTasksUseCase: GetHistoryTasksUseCase,
) {

    suspend operator fun invoke(dateFrom: Int?): List<HistoryTaskModel> {
        return tokenRefresher.runWithToken { token ->
            val aggregatorBalance = getScreenBalanceByTypeScenario(BalanceScreenType.AGGREGATOR)

            // A null dateFrom stays null; otherwise DateUtils.timestampMillis gives milliseconds,
            // which are truncated to whole seconds.
            getHistoryTasksUseCase(
                token = token,
                accountId = aggregatorBalance.id,
                dateFrom = dateFrom?.let { TimeUnit.MILLISECONDS.toSeconds(DateUtils.timestampMillis(it)) }
            )
        }
    }
}
