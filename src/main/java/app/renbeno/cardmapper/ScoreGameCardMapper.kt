/*
 * Maps a game that has score data into a live two-team card. Team slots are filled the same way as
 * for common games, and the score is taken from the cached score model, with a zero fallback. Two
 * spannables are built: one for the score, and one listing period, timer, game time, extra info,
 * comment and note with separators between them. The same chosen score also feeds the score title.
 */
package app.renbeno.cardmapper

import androidx.compose.runtime.State
import resources.ResourceManager
import gameinfo.ScoreGameModel
import favorites.FavoriteTeamModel
import scores.MatchCacheScoreModel
import scores.ScoreInfo
import org.melvorix.renbeno.advanced.impl.presentation.models.CardInfoGame
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLiveUiModel
import spannable.Spannable
import spannable.SpannableBuilder
import spannable.SpannableContainer
import spannable.appendText
import uikit.ColorRes
import team.TeamUiModel
import teamcard.TeamCardModel
import timer.BadgeModel
import app.renbeno.mapper2.addSeparator
import app.renbeno.mapper2.buildScoreSpannable
import app.renbeno.mapper2.buildScoreTitle
import app.renbeno.mapper2.isFavorite

/**
 * A separator is added only when the container already has children, so the first part has none
 * and each later part is preceded by one.
 */
private fun SpannableContainer.appendColoredText(text: String, color: Int) {
    if (children.isNotEmpty()) addSeparator()
    appendText(text, colorRes = color)
}

/**
 * Colour depends on the note. With no note, every part is white_70. With a note, the other parts
 * become white and the note itself, always appended last, stays white_70. Whitespace-only timer
 * text is skipped, as in the common card description.
 */
private fun ScoreGameModel.buildSpannable(): Spannable {
    return SpannableBuilder().apply {
        append {
            val textColor = if (note().isEmpty()) ColorRes.white_70 else ColorRes.white
            if (periodName().isNotEmpty()) {
                appendColoredText(periodName(), textColor)
            }
            if (timerText().isNotBlank()) {
                appendColoredText(timerText(), textColor)
            }
            if (gameTime().isNotEmpty()) {
                appendColoredText(gameTime(), textColor)
            }
            if (extraInfo().isNotEmpty()) {
                appendColoredText(extraInfo(), textColor)
            }
            if (comment().isNotEmpty()) {
                appendColoredText(comment(), textColor)
            }
            if (note().isNotEmpty()) {
                appendColoredText(note(), ColorRes.white_70)
            }
        }
    }.build()
}

fun ScoreGameModel.toScoreCardInfo(
    resourceManager: ResourceManager,
    matchTimerUiModel: State<BadgeModel?>,
    score: MatchCacheScoreModel?,
    bettingDisabled: Boolean,
    favoriteModelList: List<FavoriteTeamModel>,
): CardTwoTeamLiveUiModel {
    val playerOneFavorite = favoriteModelList.isFavorite(teams().teamOneId())
    val playerTwoFavorite = favoriteModelList.isFavorite(teams().teamTwoId())
    // Without any score data both teams are shown with "0"
    val currentScore = score?.currentScore() ?: score?.previousScore() ?: object : ScoreInfo {
        override val teamTwoScore = "0"
        override val teamOneScore = "0"
        override val teamOneChanged = false
        override val teamTwoChanged = false
    }
    // Arguments are positional, so their order must match the constructor, and the four zeros are
    // fixed values. The title's extra score comes only from previousScore. It is empty when
    // previousScore or the whole score model is null, even when currentScore is shown.
    return CardTwoTeamLiveUiModel(
        CardInfoGame.Type.COMMON,
        TeamCardModel(
            title = teams().teamOneName(),
            gameName = TeamUiModel.TeamNameUiModel(name = teamOneImages().firstOrNull().orEmpty(), isFavorite = playerOneFavorite),
            teamId = teams().teamOneId(),
        ),
        TeamCardModel(
            title = teams().teamTwoName(),
            gameName = TeamUiModel.TeamNameUiModel(name = teamTwoImages().firstOrNull().orEmpty(), isFavorite = playerTwoFavorite),
            teamId = teams().teamTwoId(),
        ),
        buildScoreSpannable(currentScore),
        statisticType(),
        statisticServe(),
        0,
        0,
        0,
        0,
        buildSpannable(),
        buildScoreTitle(
            resourceManager,
            isLive(),
            periodName(),
            timerText(),
            mainInfo(),
            currentScore,
            score?.previousScore()?.extraScore.orEmpty(),
        ),
        matchTimerUiModel
    )
}
