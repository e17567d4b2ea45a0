package previousmap

import gamedetails.GameDetailsModel
import org.example.client.R
import previousmaps.PreviousMapItem
import resources.ResourceManager
import statistic.MapStatistics

object PreviousMapFactory {
    /** "Map n" and the score, the team's first; one a row on phones, two on tablets. */
    @Suppress("UNUSED_PARAMETER")
    fun createPreviousMap(map: MapStatistics.PlayedMap, resourceManager: ResourceManager, details: GameDetailsModel, tablet: Boolean) =
        PreviousMapItem(resourceManager.getString(R.string.cyber_map_number, map.number), "${map.teamScore} : ${map.opponentScore}",
            map.teamScore > map.opponentScore, wide = !tablet)
}
