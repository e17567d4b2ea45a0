package app.renbeno.mapper2

import favorites.FavoriteTeamModel
import resources.ResourceManager
import scores.ScoreInfo
import spannable.Spannable
import spannable.SpannableBuilder
import spannable.SpannableContainer
import spannable.appendText
import strings.ErrorMessageKey
import uikit.ColorRes
import uitext.UiText

/** Whether the user follows team [teamId]. */
fun List<FavoriteTeamModel>.isFavorite(teamId: Long): Boolean = any { it.teamId == teamId }

/** Puts a dot between two parts of a card's description. */
fun SpannableContainer.addSeparator() {
    appendText(" \u2022 ", ColorRes.white_70)
}

/** The score as "1 : 0", a side that just changed in green. */
fun buildScoreSpannable(score: ScoreInfo): Spannable = SpannableBuilder().append {
    appendText(score.teamOneScore, if (score.teamOneChanged) ColorRes.green else ColorRes.white)
    appendText(" : ", ColorRes.white)
    appendText(score.teamTwoScore, if (score.teamTwoChanged) ColorRes.green else ColorRes.white)
}.build()

/**
 * A live card's caption: the period, its clock and main info, then the period's own score in
 * brackets, e.g. "2nd set, 4 : 3 (15-30)"; a game not yet live shows "before the start".
 */
fun buildScoreTitle(
    resourceManager: ResourceManager,
    isLive: Boolean,
    periodName: String,
    timerText: String,
    mainInfo: String,
    currentScore: ScoreInfo,
    extraScore: String,
): UiText {
    if (!isLive) return UiText.ByString(resourceManager.getString(ErrorMessageKey.before_start))
    val title = listOf(periodName, timerText.trim(), mainInfo, "${currentScore.teamOneScore} : ${currentScore.teamTwoScore}")
        .filter { it.isNotEmpty() }
        .joinToString(", ")
    return UiText.ByString(if (extraScore.isEmpty()) title else "$title ($extraScore)")
}
