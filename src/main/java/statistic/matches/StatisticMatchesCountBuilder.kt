/*
 * Adds a match count item using the same filter as buildMatchItems, so the number equals the map
 * rows shown; for example three maps, one without a decided winner, give two. The index and colour
 * pass straight through.
 */
package statistic.matches

import resources.ResourceManager
import recycler.DiffableItem
import matchcount.addCount
import matchstatistic.StatisticMatchesModel

fun MutableList<DiffableItem>.addMatchesCount(
    statisticMatches: StatisticMatchesModel,
    resourceManager: ResourceManager,
    selectedMapIndex: Int,
    selectedTabColor: Int,
) {
    addCount(
        // Only maps with a decided winner and a known map name are counted
        count = statisticMatches.matches()
            .filter { it.team1().isWinner != it.team2().isWinner && it.mapName().isNotEmpty() }
            .count(),
        resourceManager = resourceManager,
        selectedMapIndex = selectedMapIndex,
        selectedTabColor = selectedTabColor
    )
}
