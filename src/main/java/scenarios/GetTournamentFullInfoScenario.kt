package scenarios

import kotlinx.coroutines.flow.Flow
import tournamentmodels.Tournament

/** A casino tournament with its games, table and the signed-in user's standing, again on each change of login. */
interface GetTournamentFullInfoScenario {
    operator fun invoke(tournamentId: Long, fromCache: Boolean): Flow<Tournament>
}
