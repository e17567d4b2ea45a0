/*
 * Converts a coupon SingleBetGame into a BetGameModel, taking gameId from subGameId and leaving
 * sportName empty.
 */
package betting.mapper

import betmodel.BetGameModel
import org.melvorix.betting.core.coupon.models.SingleBetGame

fun SingleBetGame.toGameModel(): BetGameModel {
    // Each team's image list keeps only the non-empty images, so it holds zero to two entries.
    return BetGameModel(
        sportId = sportId,
        champName = champName,
        gameId = subGameId,
        champId = champId,
        teamOneName = teamOneName,
        teamTwoName = teamTwoName,
        live = live,
        timeStart = timeStart,
        sportName = "",
        teamsOneImage = listOf(teamOneFirstImage, teamOneSecondImage).filter { it.isNotEmpty() },
        teamsTwoImage = listOf(teamTwoFirstImage, teamTwoSecondImage).filter { it.isNotEmpty() }
    )
}
