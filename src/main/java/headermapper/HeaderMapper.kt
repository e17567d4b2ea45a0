package headermapper

import headermodels.HeaderInfo
import model.HeaderUiModel
import model.TeamUiModel
import org.melvorix.statistic.statistic_core.domain.models.SportDetails
import statistic.domain.TeamInfo
import statistic.domain.game.ShortGameModel
import uimodel.StatusUiModel

/** Builds a statistic screen's two-team header from a short game. */
object HeaderMapper {
    /**
     * Both teams (a doubles team with its players' images), the sport's name as title, the score
     * ([vsText] before the start) and the status line: the start, the live sub status, or the
     * finished game's start with its sub status.
     */
    fun toHeaderUiModel(shortGameModel: ShortGameModel, headerInfo: HeaderInfo, sport: SportDetails, vsText: String): HeaderUiModel {
        fun TeamInfo.toUi() = TeamUiModel(name, image, players.map { it.image })
        val (score, status) = when (headerInfo) {
            is HeaderInfo.Scheduled -> vsText to StatusUiModel.Time(headerInfo.dateInfo.millis)
            is HeaderInfo.Live -> "${shortGameModel.scoreOne} : ${shortGameModel.scoreTwo}" to StatusUiModel.Text(headerInfo.subStatus)
            is HeaderInfo.Finished -> "${shortGameModel.scoreOne} : ${shortGameModel.scoreTwo}" to
                if (headerInfo.subStatus.isEmpty()) StatusUiModel.Time(headerInfo.dateInfo.millis)
                else StatusUiModel.TimestampWithSuffix(headerInfo.dateInfo.millis, headerInfo.subStatus)
        }
        return HeaderUiModel(
            shortGameModel.teamOne.toUi(), shortGameModel.teamTwo.toUi(),
            shortGameModel.teamOne.redCards, shortGameModel.teamTwo.redCards,
            title = sport.name, score = score, status = status,
        )
    }
}
