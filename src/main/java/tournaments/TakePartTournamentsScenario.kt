package tournaments

import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import results.TakePartTournamentResult

/** Enrolls the user in a tournament. */
interface TakePartTournamentsScenario {
    suspend fun takePart(tournamentId: Long, kind: TournamentKind): TakePartTournamentResult
}
