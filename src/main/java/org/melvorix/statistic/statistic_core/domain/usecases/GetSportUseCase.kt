package org.melvorix.statistic.statistic_core.domain.usecases

import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import org.melvorix.statistic.statistic_core.domain.models.StatisticSportModel

/** A sport of the feed by its id. */
class GetSportUseCase(private val repository: ShortGameRepository) {
    suspend fun getSport(sportId: Long): StatisticSportModel = repository.sport(sportId)
}
