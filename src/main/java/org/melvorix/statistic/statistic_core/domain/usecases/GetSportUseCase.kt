package org.melvorix.statistic.statistic_core.domain.usecases

import kotlinx.coroutines.flow.first
import org.melvorix.statistic.statistic_core.domain.models.SportDetails
import org.melvorix.statistic.statistic_core.domain.models.StatisticSportModel

/** A sport of the feed by its id. */
class GetSportUseCase(private val sport: suspend (Long) -> StatisticSportModel) {
    /** A sport named by [sportRepository], which reads the name on its own dispatcher. */
    constructor(sportRepository: sport.SportRepository) : this({ sportId ->
        StatisticSportModel(sportId, SportDetails(sportRepository.sportName(sportId).first()))
    })

    suspend fun getSport(sportId: Long): StatisticSportModel = sport(sportId)
}
