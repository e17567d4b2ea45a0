/*
 * Checks tournament enrolment and the caching of tournament results through the casino graph. The
 * first test calls takePart as a guest, for a provider tournament, and twice for the same
 * tournament, and reads a tournament's games as a guest. The second test loads a tournament's
 * whole results table, then reads the user's part from the cache and checks that the whole table
 * stays cached unchanged.
 */
package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.TakePartTournamentResult

@RunWith(RobolectricTestRunner::class)
class AggregatorTournamentsTest {

    @Test
    fun aGuestAProvidersTournamentOrASecondTakePartIsNotEnrolledAndGamesAreTheTournaments() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // Before sign-in, takePart returns Unauthorized rather than throwing.
        assertEquals(TakePartTournamentResult.Unauthorized, casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM))
        assertEquals(
            listOf("Cherry Storm", "Pharaoh's Lantern"),
            casino.getTournamentsGamesUseCase().getTournamentsGames(501, null, 0, 2, 0, TournamentsGamesCacheType.GAMES, false).map { it.name },
        )
        CasinoTestSupport.signIn(USER_ID)
        // A PROVIDER kind is answered with NotCrm.
        assertEquals(TakePartTournamentResult.NotCrm, casino.getTakePartTournamentsScenario().takePart(502, TournamentKind.PROVIDER))
        // taking part a second time the back end refuses
        casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM)
        assertEquals(TakePartTournamentResult.Error, casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM))
    }

    @Test
    fun theResultsAroundTheUserAreKeptApartFromTheWholeTable() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val repository = casino.tournamentsRepository
        // fromCache = false fetches the table from the back end.
        assertEquals(2, repository.getTournamentResults(503, 0, 1, 100, false, fromCache = false).size)

        // a user outside the table sees the leader alone, and the whole table stays cached as it was
        assertEquals(1, repository.getParticipantTournamentResult(503, 0, 2, true, fromCache = true).size)
        // The user's read must not replace the cached whole table, which still has both results.
        assertEquals(2, repository.getTournamentResults(503, 0, 1, 100, false, fromCache = true).size)
    }

    private companion object {
        const val USER_ID = 7213L
    }
}
