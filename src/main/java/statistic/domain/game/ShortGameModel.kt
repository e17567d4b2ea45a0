package statistic.domain.game

import date.DateFormatter
import org.melvorix.statistic.domain.model.shortgame.EventStatusType
import org.melvorix.statistic.domain.model.shortgame.ShortGameSource
import statistic.domain.TeamInfo

/** A game as the statistic screens' header shows it: its start, status, sport, both teams and the score. */
data class ShortGameModel(
    val id: String,
    val dateInfo: DateFormatter.Kind.GameIdConverter,
    val eventStatus: EventStatusType,
    val subStatusId: Int,
    val subSportId: Long,
    val sportId: Long,
    val sportName: String,
    val teamOne: TeamInfo,
    val teamTwo: TeamInfo,
    val scoreOne: Int,
    val scoreTwo: Int,
    val periodScores: List<String>,
    val hasPeriod: Boolean,
    val source: ShortGameSource,
    val score: String,
    val isFinished: Boolean,
    val subGameIds: List<Long>,
    val champId: Long,
    val stageId: Long,
)
