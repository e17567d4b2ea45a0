package org.melvorix.cyber.game.universal.impl.presentation

import gamemodel.CyberGameDetailsModel
import org.example.client.R
import resources.ResourceManager
import universalstatistic.UniversalStatisticModel

/** A row of the cyber game screen. */
sealed interface CyberUniversalUiModel {
    /** The game's header: both sides, the maps' score, the stage and the discipline's typeface (a path, "" for the app's). */
    data class Header(val teamOne: String, val teamTwo: String, val score: String, val stage: String, val typefacePath: String) : CyberUniversalUiModel

    /** A map: its title, each side's score; [winner] 1 or 2 once it is played out and not drawn, else 0. Two to a row on tablets. */
    data class Map(val title: String, val scoreOne: Int, val scoreTwo: Int, val winner: Int, val wide: Boolean) : CyberUniversalUiModel
}

/**
 * The screen's rows for [gameDetails] and its [statistic]: the header, then a row a map in the order
 * played (a map without a name is "Map n"). [selectedTabId] is the selected tab of the disciplines
 * that have tabs; the map disciplines have none.
 */
@Suppress("UNUSED_PARAMETER")
fun mapToUiModels(
    gameDetails: CyberGameDetailsModel,
    selectedTabId: Long,
    statistic: UniversalStatisticModel,
    isTablet: Boolean,
    resourceManager: ResourceManager,
    typefacePath: String,
): List<CyberUniversalUiModel> {
    val header = CyberUniversalUiModel.Header(
        teamOne = gameDetails.teamOneName,
        teamTwo = gameDetails.teamTwoName,
        score = "${gameDetails.scoreOne} : ${gameDetails.scoreTwo}",
        stage = statistic.title,
        typefacePath = typefacePath,
    )
    val maps = statistic.maps.map { map ->
        CyberUniversalUiModel.Map(
            title = map.name.ifEmpty { resourceManager.getString(R.string.cyber_map_number, map.number) },
            scoreOne = map.scoreOne,
            scoreTwo = map.scoreTwo,
            winner = when {
                !map.finished || map.scoreOne == map.scoreTwo -> 0
                map.scoreOne > map.scoreTwo -> 1
                else -> 2
            },
            wide = !isTablet,
        )
    }
    return listOf(header) + maps
}
