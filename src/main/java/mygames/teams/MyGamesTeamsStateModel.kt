/*
 * Immutable state holder that pairs a content status with UI items, team ids and three game
 * subsections.
 */
package mygames.teams

import contentstatus.ContentStatus
import adapter.UiItem
import mygamesmodels.MyGamesUiModel.HistorySubSection as GamesHistorySubSection
import mygamesmodels.MyGamesUiModel.GamesSubSection as GamesLineSubSection
import mygamesmodels.MyGamesUiModel.GamesSubSection as GamesLiveSubSection

/**
 * gamesLiveSubSection and gamesLineSubSection share one type, because both import aliases point to
 * MyGamesUiModel.GamesSubSection.
 */
data class MyGamesTeamsStateModel(
    val contentStatus: ContentStatus,
    val uiItemList: List<UiItem>,
    val teamsIds: List<Long>,
    val gamesLiveSubSection: GamesLiveSubSection,
    val gamesLineSubSection: GamesLineSubSection,
    val gamesHistorySubSection: GamesHistorySubSection
)
