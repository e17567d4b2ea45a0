package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import results.TakePartTournamentResult
import tournamentpersonalinfo.TournamentPersonalInfo

@RunWith(RobolectricTestRunner::class)
class AggregatorTournamentsTest {

    @Test
    fun joiningATournamentShowsTheUserInItsTable() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn()
        val repository = casino.tournamentsRepository
        assertNull(repository.getTournamentPersonalInfo(501, fromCache = false))

        assertEquals(TakePartTournamentResult.Success, casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM))

        assertEquals(TournamentPersonalInfo(4, 0.0, isAchieved = false, isParticipate = true, canGetPrize = false), repository.getTournamentPersonalInfo(501, fromCache = true))
        assertEquals(4, repository.getTournament(501, 0, fromCache = true, token = null).participantsCount)
        assertEquals(listOf(1, 3, 4), repository.getParticipantTournamentResult(501, 0, 1, addTop = true, fromCache = false).map { it.place })
        // the second time the back end refuses
        assertEquals(TakePartTournamentResult.Error, casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM))
    }

    @Test
    fun aGuestOrAProvidersTournamentIsNotEnrolledAndGamesAreTheTournaments() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        assertEquals(TakePartTournamentResult.Unauthorized, casino.getTakePartTournamentsScenario().takePart(501, TournamentKind.CRM))
        assertEquals(
            listOf("Cherry Storm", "Pharaoh's Lantern"),
            casino.getTournamentsGamesUseCase().getTournamentsGames(501, null, 0, 2, 0, TournamentsGamesCacheType.GAMES, false).map { it.name },
        )
        CasinoTestSupport.signIn()
        assertEquals(TakePartTournamentResult.NotCrm, casino.getTakePartTournamentsScenario().takePart(502, TournamentKind.PROVIDER))
    }
}
