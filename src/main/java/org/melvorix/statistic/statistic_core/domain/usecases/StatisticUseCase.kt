/*
 * Gets a game's main statistic by passing its id straight to the repository.
 */
package org.melvorix.statistic.statistic_core.domain.usecases

import org.melvorix.statistic.main.common.data.MainStatisticResponse
import statisticdata.StatisticRepository

/** Gets a game's main statistic. */
class StatisticUseCase(private val repository: StatisticRepository) {
    /**
     * Any repository error reaches the caller unchanged.
     */
    suspend operator fun invoke(gameId: String): MainStatisticResponse = repository.getMainStatistic(gameId)
}
