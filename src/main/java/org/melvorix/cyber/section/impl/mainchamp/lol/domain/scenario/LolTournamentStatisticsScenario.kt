package org.melvorix.cyber.section.impl.mainchamp.lol.domain.scenario

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.cyber.section.impl.mainchamp.lol.data.LolTournamentRepository
import tournamentmodel.LolTournamentInfo

/** LoL tournament [champId]'s page, loaded anew for each collector; a failure comes as a failed result. */
class LolTournamentStatisticsScenario(
    private val champId: Long,
    private val repository: LolTournamentRepository,
) {
    fun observeStatistics(): Flow<Result<LolTournamentInfo>> = flow {
        emit(runCatching { repository.tournament(champId) })
    }
}
