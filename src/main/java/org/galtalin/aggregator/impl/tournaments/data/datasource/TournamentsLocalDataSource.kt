/*
 * Keeps tournament data in memory while the app runs, in one ConcurrentHashMap for each kind of
 * data, keyed by tournament id. Games are keyed by the screen's cache type as well as the id.
 * Getters return null on a miss, so callers go to the back end, and each save overwrites the
 * previous entry. clear drops every entry of one tournament, so the next reads for it go to the
 * network.
 */
package org.galtalin.aggregator.impl.tournaments.data.datasource

import java.util.concurrent.ConcurrentHashMap
import org.galtalin.aggregator.api.model.TournamentsGamesCacheType
import tournamentgames.TournamentsGamesResponse
import tournamentmodels.Tournament
import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentresults.TournamentResult

/** The tournaments kept while the app runs, each by its id (games also by the screen's cache type). */
class TournamentsLocalDataSource {
    private val tournaments = ConcurrentHashMap<Long, Tournament>()
    private val results = ConcurrentHashMap<Long, List<TournamentResult>>()
    private val participantResults = ConcurrentHashMap<Long, List<TournamentResult>>()
    private val personalInfo = ConcurrentHashMap<Long, TournamentPersonalInfo>()
    /**
     * Keyed by the pair, so the top games and other game lists of one tournament are kept apart,
     * and a save for one type leaves the others alone.
     */
    private val games = ConcurrentHashMap<Pair<TournamentsGamesCacheType, Long>, TournamentsGamesResponse>()

    fun getTournament(id: Long): Tournament? = tournaments[id]
    fun saveTournament(id: Long, tournament: Tournament) { tournaments[id] = tournament }
    fun getResults(id: Long): List<TournamentResult>? = results[id]
    fun saveResults(id: Long, results: List<TournamentResult>) { this.results[id] = results }
    fun getParticipantResults(id: Long): List<TournamentResult>? = participantResults[id]
    fun saveParticipantResults(id: Long, results: List<TournamentResult>) { participantResults[id] = results }
    fun getPersonalInfo(id: Long): TournamentPersonalInfo? = personalInfo[id]
    fun savePersonalInfo(id: Long, info: TournamentPersonalInfo) { personalInfo[id] = info }
    fun getGames(type: TournamentsGamesCacheType, id: Long): TournamentsGamesResponse? = games[type to id]
    fun saveGames(type: TournamentsGamesCacheType, id: Long, response: TournamentsGamesResponse) { games[type to id] = response }

    /** Forgets what is kept of tournament [id], so it is read again from the back end. */
    fun clear(id: Long) {
        tournaments.remove(id); results.remove(id); participantResults.remove(id); personalInfo.remove(id)
        // No single key covers a tournament's games, so the keys are filtered by id. Removing
        // through the key set view removes the map's entries with them.
        games.keys.removeAll { it.second == id }
    }
}
