/*
 * Maps a StatisticBlockWidget to the icon and title resource IDs for its block; both functions
 * handle the same three cases and return 0 for anything else.
 */
package org.melvorix.statistic.main.common.presentation.last_games

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.melvorix.statistic.main.common.domain.model.StatisticBlockWidget
import statisticres.StatisticDrawables
import strings.ErrorMessageKey
import uikitres.UikitDrawables

/**
 * GAMES takes its icon from UikitDrawables rather than StatisticDrawables; callers must treat 0 as
 * no icon.
 */
@DrawableRes
internal fun getBlockWidgetIcon(statisticBlockWidget: StatisticBlockWidget): Int = when (statisticBlockWidget) {
    StatisticBlockWidget.LAST_GAME -> StatisticDrawables.glyph_last_games
    StatisticBlockWidget.FUTURE_GAME -> StatisticDrawables.glyph_versus
    StatisticBlockWidget.GAMES -> UikitDrawables.ic_glyph_versus_alt
    else -> 0
}

/**
 * Titles come from ErrorMessageKey; a returned 0 is not a usable string resource ID.
 */
@StringRes
internal fun getBlockWidgetTitle(statisticBlockWidget: StatisticBlockWidget): Int = when (statisticBlockWidget) {
    StatisticBlockWidget.LAST_GAME -> ErrorMessageKey.last_games
    StatisticBlockWidget.FUTURE_GAME -> ErrorMessageKey.statistic_last_game_pager_next_games
    StatisticBlockWidget.GAMES -> ErrorMessageKey.head_2_head_meeting
    else -> 0
}
