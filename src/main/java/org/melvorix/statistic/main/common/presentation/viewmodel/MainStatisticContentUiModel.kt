/*
 * Bundles the data the loaded main statistic screen needs, with each section wrapped in its own
 * ComponentUiState so each carries a separate state.
 */
package org.melvorix.statistic.main.common.presentation.viewmodel

import androidx.compose.runtime.State
import collections.EventList
import forecastmodel.ForecastUiState
import gameeventmodel.GameEventUiModel
import org.melvorix.statistic.main.common.presentation.last_games.LastGamesUiState
import org.melvorix.statistic.main.common.presentation.lineup.LineupComponentUiState
import org.melvorix.statistic.main.common.presentation.pre_match_statistic.PreMatchUiState
import org.melvorix.statistic.main.common.presentation.score_table.ScoreTableUiState
import prematchmodel.TabTitleUiModel
import uistate.ComponentUiState
import uistate.MenuItem

internal data class MainStatisticContentUiModel(
    val currentTabPage: State<Int>,
    val tabsTitlesListUiModel: EventList<TabTitleUiModel>,
    val sportId: Long,
    val menuItems: EventList<MenuItem>,
    val lineupUiState: ComponentUiState<LineupComponentUiState>,
    val gameEventUiModel: ComponentUiState<GameEventUiModel>,
    val forecastUiState: ComponentUiState<ForecastUiState>,
    val preMatchUiState: ComponentUiState<PreMatchUiState>,
    val lastGamesUiState: ComponentUiState<LastGamesUiState>,
    val featureGamesUiState: ComponentUiState<LastGamesUiState>,
    val gamesUiState: ComponentUiState<LastGamesUiState>,
    val scoreUiState: ComponentUiState<ScoreTableUiState>,
)
