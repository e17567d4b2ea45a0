package tournamentmodels

import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentresults.TournamentResult

/**
 * A casino tournament: its [name], [kind], prize fund, how many take part and the country it is
 * held for ([countryId], 0: any); the full info adds its top [games], the signed-in user's
 * standing and the lines of its table shown ([playerResults]).
 */
data class Tournament(
    val id: Long,
    val name: String,
    val kind: TournamentKind,
    val prizeFund: Double,
    val currency: String,
    val participantsCount: Int,
    val countryId: Int = 0,
    val games: List<Game> = emptyList(),
    val tournamentPersonalInfo: TournamentPersonalInfo? = null,
    val playerResults: List<TournamentResult> = emptyList(),
)
