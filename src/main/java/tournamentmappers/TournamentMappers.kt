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
        countryId = response.countryId ?: 0,
    )
}

/** The user's standing from the user's line of the back end's table: one who has a line takes part. */
object TournamentPersonalInfoMapper {
    fun map(response: ResultResponse): TournamentPersonalInfo {
        val prize = response.prize == true
        return TournamentPersonalInfo(response.place, response.points, isAchieved = prize, isParticipate = true, canGetPrize = prize)
    }
}

/** A table line from the back end's. */
object DeleteOrderUseCase {
    fun toTournamentResult(response: ResultResponse): TournamentResult = TournamentResult(response.place, response.userId, response.points)
}
