/*
 * Pairs two teams with their own lists of past games, plus a maxGamesCount, as one LastGamesItem.
 */
package lastgame.model

import statistic.domain.TeamInfo
import items.LastGamesItem

data class LastGamesUiModel(
    val isPair: Boolean,
    val teamOne: TeamInfo,
    val maxGamesCount: Int,
    val teamOneLastGames: List<LastGameUiModel>,
    val teamTwo: TeamInfo,
    val teamTwoLastNames: List<LastGameUiModel>
) : LastGamesItem
