package org.galtalin.aggregator.impl.tournaments.domain.usecases

import org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsLocalDataSource
import org.galtalin.aggregator.impl.tournaments.data.datasource.TournamentsRemoteDataSource

/** Enrolls the user (by [token]) in tournament [tournamentId]; what was kept of it is read again afterwards. */
class EnrollTournamentUseCase(
    private val remoteDataSource: TournamentsRemoteDataSource,
    private val localDataSource: TournamentsLocalDataSource,
) {
    suspend operator fun invoke(tournamentId: Long, token: String) {
        remoteDataSource.enroll(token, tournamentId)
        localDataSource.clear(tournamentId)
    }
}
