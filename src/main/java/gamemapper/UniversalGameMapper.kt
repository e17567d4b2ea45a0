package gamemapper

import com.google.gson.Gson
import gameresponse.UniversalGameResponse
import gamemodel.CyberGameDetailsModel
import gamemodel.UniversalGameModel
import gameresult.UniversalGameResult
import universalstatistic.UniversalStatisticModel

/**
 * Maps a cyber game's statistic answer to the screen's model; a game the answer doesn't hold is not
 * [UniversalGameResult.found]. The answer's sport id, when absent, is the one the screen was opened
 * with ([sportId]). Maps are numbered in the order played.
 * [gson] and [mappingParam] (the partner's mapping group) are the callers' parsing context; the
 * universal answer needs neither.
 */
@Suppress("UNUSED_PARAMETER")
fun toUniversalGameResult(response: UniversalGameResponse, gson: Gson, sportId: Long, mappingParam: Int): UniversalGameResult {
    val game = response.statistic
    val details = CyberGameDetailsModel(
        gameId = game.gameId ?: 0L,
        sportId = game.sportId ?: sportId,
        subSportId = game.subSportId ?: 0L,
        champId = game.champId ?: 0L,
        champName = game.champName.orEmpty(),
        teamOneName = game.teamOne.orEmpty(),
        teamTwoName = game.teamTwo.orEmpty(),
        scoreOne = game.scoreOne ?: 0,
        scoreTwo = game.scoreTwo ?: 0,
        live = game.live ?: false,
        playerCards = game.playerCards.orEmpty(),
        dealerCards = game.dealerCards.orEmpty(),
    )
    val maps = response.screen.maps.orEmpty().mapIndexed { index, map ->
        UniversalStatisticModel.Map(
            number = index + 1,
            name = map.name.orEmpty(),
            scoreOne = map.score1 ?: 0,
            scoreTwo = map.score2 ?: 0,
            finished = map.finished ?: false,
        )
    }
    return UniversalGameResult(UniversalGameModel(details, UniversalStatisticModel(response.screen.title.orEmpty(), maps)), details.found)
}
