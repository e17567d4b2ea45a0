/*
 * Holds one past game ready for display: its two teams, date fields, score text, status and which
 * side won as a WinnerType.
 */
package lastgame.model

import model.TeamUiModel
import org.melvorix.statistic.domain.model.shortgame.EventStatusType

data class LastGameUiModel(
    val statisticGameId: String,
    val isPair: Boolean,
    val feedGameId: Long,
    val statusType: EventStatusType,
    val teamOne: TeamUiModel,
    val teamTwo: TeamUiModel,
    val gameDate: String,
    val dateStart: Int,
    val score: String,
    val winner: WinnerType
)
