/*
 * Declares suspending reads of a casino tournament: its table lines, the user's standing, the
 * tournament itself and pages of its games, each taking a fromCache flag.
 */
package tournamentrepositories

import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import tournamentgames.TournamentsGamesResponse
import tournamentmodels.Tournament
import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentresults.TournamentResult

/** The casino tournaments: their info, tables, the user's standing and games, each kept per tournament. */
interface TournamentsGamesRepository {
    /**
     * Asks for the table lines from place placeFrom to placeTo, only prize places when onlyPrizers
     * is set.
     */
    suspend fun getTournamentResults(
        tournamentId: Long, countryId: Int, placeFrom: Int, placeTo: Int, onlyPrizers: Boolean, fromCache: Boolean,
    ): List<TournamentResult>

    /**
     * The nullable result means the user may have no standing.
     */
    suspend fun getTournamentPersonalInfo(tournamentId: Long, fromCache: Boolean): TournamentPersonalInfo?

    suspend fun getParticipantTournamentResult(
        tournamentId: Long, countryId: Int, aroundCount: Int, addTop: Boolean, fromCache: Boolean,
    ): List<TournamentResult>

    suspend fun getTournament(tournamentId: Long, country: Int, fromCache: Boolean, token: String?): Tournament

    /**
     * Pages by skip and limit; the response's total tells whether more pages remain.
     */
    suspend fun getTournamentsGames(
        tournamentId: Long, country: Int, stageId: Long?, limit: Int, skip: Int, token: String?, fromCache: Boolean,
        type: TournamentsGamesCacheType,
    ): TournamentsGamesResponse
}
