package tournamentgames

import org.galtalin.aggregator.api.model.Game

/** A page of a tournament's [games] and how many it has in all. */
data class TournamentsGamesResponse(val games: List<Game>, val total: Int)
