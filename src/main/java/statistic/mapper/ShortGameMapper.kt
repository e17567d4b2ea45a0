/*
 * Maps a short game response and its two teams into a ShortGameModel tagged with the CACHE source.
 * Each team response becomes a TeamInfo carrying players built from that team's own player list.
 */
package statistic.mapper

import date.DateFormatter.Kind.GameIdConverter
import org.melvorix.statistic.domain.model.shortgame.EventStatusType
import org.melvorix.statistic.domain.model.shortgame.ShortGameSource
import statistic.data.ShortGameResponse
import statistic.data.TeamResponse
import statistic.domain.PlayerInfo
import statistic.domain.TeamInfo
import statistic.domain.game.ShortGameModel

fun ShortGameResponse.toShortGame(): ShortGameModel =
    ShortGameModel(
        this.id,
        GameIdConverter.wrap(GameIdConverter.convert(this.dateStart)),
        when {
            // Finished is checked before live, so a game flagged both finished and live is
            // reported as a result. A game with neither flag gets the UNKNOWN status.
            this.isFinished -> EventStatusType.GAME_STATUS_RESULT
            this.isLive -> EventStatusType.GAME_STATUS_LIVE
            else -> EventStatusType.UNKNOWN
        },
        -1,
        this.subSportId,
        this.sportId,
        this.sportName,
        this.team1.toTeam(),
        this.team2.toTeam(),
        this.score1,
        this.score2,
        emptyList(),
        this.hasPeriod,
        ShortGameSource.CACHE,
        this.score,
        this.isFinished,
        emptyList(),
        0L,
        0L
    )

// region Player
fun TeamResponse.toPlayer(): PlayerInfo {
    return PlayerInfo(
        this.imageUrl,
        this.id
    )
}

// endregion

// region Team
fun TeamResponse.toTeam(): TeamInfo {
    // Players are mapped from this team's players list, and each keeps only its image URL and id.
    return TeamInfo(
        this.name,
        this.imageUrl,
        0,
        this.id,
        this.players.map { it.toPlayer() }
    )
}
// endregion
