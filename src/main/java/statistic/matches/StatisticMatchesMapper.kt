/*
 * Turns match statistics into recycler items for a last matches section: either an empty
 * placeholder or a block holding a header and one item per map that has a decided winner and a
 * name. Each map item pairs both teams' scores for that map, colours the map winner's score with
 * the theme primary colour and the other white, and points to a map image URL chosen by device
 * size. The count builder applies the same map filter, so both stay in step.
 */
package statistic.matches

import androidx.compose.ui.graphics.Color
import matchmodels.MatchTeam
import matchmodels.StatisticMatchItemModel
import matchmodels.StatisticMatchModels
import resources.ResourceManager
import matchmappers.LastMatchesHeaderMapper
import lastmatches.LastMatchesInfo
import matchstatistic.StatisticMatchesModel
import strings.ErrorMessageKey
import org.melvorix.uikit.compose.color.ThemeColors
import recycler.DiffableItem
import formatters.NameFormatter
import collections.EventList
import collections.toEventList
import org.melvorix.uikit.compose.color.StaticColors
import url.UrlBuilder

fun MutableList<DiffableItem>.addLastMatches(
    lastMatchesInfo: LastMatchesInfo,
    statisticMatchesModel: StatisticMatchesModel,
    resourceManager: ResourceManager,
    tablet: Boolean,
) {
    // An empty game id selects the placeholder and skips building match items entirely.
    if (lastMatchesInfo.gameId().isEmpty()) {
        add(StatisticMatchItemModel.Empty)
    } else {
        add(
            StatisticMatchItemModel.LastMatches(
                LastMatchesHeaderMapper.map(lastMatchesInfo),
                buildMatchItems(
                    statisticMatchesModel,
                    resourceManager,
                    tablet,
                ),
            )
        )
    }
}

/**
 * Example: mapName "Club" on a tablet gives a path ending in Maps/Tablet/Left/club.png; the name
 * is lowercased but otherwise inserted unchanged.
 */
fun getMapImageUrl(mapName: String, isTablet: Boolean): String {
    val size = if (isTablet) "Tablet" else "Mobile"
    return UrlBuilder()
        .path("/static/img/ImgDefault/Esports/Real/Rainbow/Maps/$size/Left/${mapName.lowercase()}.png")
        .build()
}

fun buildMatchItems(
    statisticMatchesModel: StatisticMatchesModel,
    resourceManager: ResourceManager,
    tablet: Boolean,
): EventList<StatisticMatchModels.MatchItem> {
    // Team names are formatted once and reused for every map row.
    val team1Name = NameFormatter.format(statisticMatchesModel.team1().name())
    val team2Name = NameFormatter.format(statisticMatchesModel.team2().name())

    // Only maps with a decided winner and a known map name are shown
    val result = statisticMatchesModel.matches()
        .filter { it.team1().isWinner != it.team2().isWinner && it.mapName().isNotEmpty() }
        .map {
            StatisticMatchModels.MatchItem(
                team1 = MatchTeam(
                    name = team1Name,
                    winner = statisticMatchesModel.team1().isWinner,
                    score = it.team1().score.toString(),
                    scoreColor = getWinnerColor(it.team1().isWinner)
                ),
                team2 = MatchTeam(
                    name = team2Name,
                    winner = statisticMatchesModel.team2().isWinner,
                    score = it.team2().score.toString(),
                    scoreColor = getWinnerColor(it.team2().isWinner)
                ),
                mapName = it.mapName(),
                mapUrl = getMapImageUrl(it.mapName(), tablet),
                header = resourceManager.getString(
                    ErrorMessageKey.cs2_map_finish
                ),
                bottomPadded = false,
                drawDivider = true
            )
        }

    return result.toEventList()
}

fun getWinnerColor(teamWinner: Boolean): Color = if (teamWinner) {
    ThemeColors.primary()
} else {
    StaticColors.white
}
