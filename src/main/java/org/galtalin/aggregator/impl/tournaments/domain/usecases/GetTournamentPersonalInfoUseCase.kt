package org.galtalin.aggregator.impl.tournaments.domain.usecases

import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentrepositories.TournamentsGamesRepository

/** The signed-in user's standing in a tournament; one who is not in its table takes no part. */
class GetTournamentPersonalInfoUseCase(private val repository: TournamentsGamesRepository) {
    suspend operator fun invoke(tournamentId: Long, fromCache: Boolean): TournamentPersonalInfo =
        repository.getTournamentPersonalInfo(tournamentId, fromCache)
            ?: TournamentPersonalInfo(position = 0, score = 0.0, isAchieved = false, isParticipate = false, canGetPrize = false)
}
