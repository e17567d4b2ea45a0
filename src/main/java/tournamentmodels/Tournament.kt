package tournamentmodels

import org.galtalin.aggregator.api.model.tournaments.TournamentKind

/** A casino tournament: its [name], [kind], prize fund and how many take part. */
data class Tournament(
    val id: Long,
    val name: String,
    val kind: TournamentKind,
    val prizeFund: Double,
    val currency: String,
    val participantsCount: Int,
)
