package org.melvorix.statistic.main.common.presentation.score_table

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.AppDimens
import org.example.client.R
import org.melvorix.uikit.compose.color.StaticColors

/** The score table that [PeriodScoresComponent] shows to its content. */
internal val LocalScoreTableState = staticCompositionLocalOf<ScoreTableUiState?> { null }

/** The score block: its title over [content], which by default draws [ScoreTableComponent] for [state]. */
@Composable
internal fun PeriodScoresComponent(
    state: ScoreTableUiState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = { ScoreTableSingletons.`lambda$1260858458`(this, currentComposer, 0) },
) {
    CompositionLocalProvider(LocalScoreTableState provides state) {
        Column(modifier) {
            Text(stringResource(R.string.statistic_score_table), color = StaticColors.white)
            content()
        }
    }
}

/** The periods' scores of [state] (the score block's by default): a header row, then a row a team. */
@Composable
internal fun ScoreTableComponent(state: ScoreTableUiState? = LocalScoreTableState.current) {
    val table = state?.gamePeriodsUiModel ?: return
    Column {
        Row { Cell(""); table.periods.forEach { Cell(it.title) } }
        Row { Cell(table.teamOne); table.periods.forEach { Cell(it.teamOneValue) } }
        Row { Cell(table.teamTwo); table.periods.forEach { Cell(it.teamTwoValue) } }
    }
}

@Composable
private fun Cell(text: String) = Text(text, color = StaticColors.white, modifier = Modifier.padding(AppDimens.cellPadding))
