package cards

import gameinfo.CommonGameModel
import gameinfo.GameTeams
import gameinfo.ScoreGameModel

/** The info card of a game, by what the feed knows of it. */
sealed interface CardModel {
    /** The card of the sub-games row. */
    data object SubGames : CardModel
}

/** No data yet. */
data object StubCardModel : CardModel

/** A game before its start: teams and period texts. */
data class CommonCardModel(
    val teams: GameTeams,
    val teamOneImages: List<String>,
    val teamTwoImages: List<String>,
    val periodName: String,
    val timerText: String,
    val gameTime: String,
    val extraInfo: String,
    val comment: String,
) : CardModel, CommonGameModel {
    override fun teams() = teams
    override fun teamOneImages() = teamOneImages
    override fun teamTwoImages() = teamTwoImages
    override fun periodName() = periodName
    override fun timerText() = timerText
    override fun gameTime() = gameTime
    override fun extraInfo() = extraInfo
    override fun comment() = comment
}

/** A live game: teams, period texts, red cards. */
data class ScoreCardModel(
    val common: CommonCardModel,
    val live: Boolean,
    val note: String,
    val mainInfo: String,
    val teamOneRedCards: Int,
    val teamTwoRedCards: Int,
) : CardModel, ScoreGameModel, CommonGameModel by common {
    override fun note() = note
    override fun mainInfo() = mainInfo
    override fun isLive() = live
    override fun statisticType() = teamOneRedCards
    override fun statisticServe() = teamTwoRedCards
}

/** A one-line card (e.g. an outright). */
data class SimpleCardModel(val title: String) : CardModel

/** A card with the teams' statistic. */
data class TeamStatisticCardModel(val teams: GameTeams) : CardModel

/** A tennis card with its set table. */
data class TennisWithTableCardModel(val teams: GameTeams) : CardModel
