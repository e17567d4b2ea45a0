package tournamentmappers

import org.galtalin.aggregator.api.model.tournaments.TournamentKind
import org.galtalin.aggregator.impl.tournaments.data.api.ResultResponse
import org.galtalin.aggregator.impl.tournaments.data.api.TournamentResponse
import tournamentmodels.Tournament
import tournamentpersonalinfo.TournamentPersonalInfo
import tournamentresults.TournamentResult

/** A tournament from the back end's answer; an unknown kind is a provider's. */
object TournamentMapper {
    fun map(response: TournamentResponse): Tournament = Tournament(
        id = response.id,
        name = response.name.orEmpty(),
        kind = TournamentKind.entries.firstOrNull { it.name == response.kind } ?: TournamentKind.PROVIDER,
        prizeFund = response.prizeFund ?: 0.0,
        currency = response.currency.orEmpty(),
        participantsCount = response.participantsCount ?: 0,
    )
}

/** The user's standing from a line of the back end's table. */
object TournamentPersonalInfoMapper {
    fun map(response: ResultResponse): TournamentPersonalInfo = TournamentPersonalInfo(response.userId, response.place, response.points)
}

/** A table line from the back end's. */
object DeleteOrderUseCase {
    fun toTournamentResult(response: ResultResponse): TournamentResult = TournamentResult(response.place, response.userId, response.points)
}
