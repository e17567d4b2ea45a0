package matchmodels

import androidx.compose.ui.graphics.Color
import collections.EventList
import recycler.DiffableItem

/** The last-matches block of a statistic screen: nothing to show, or its header and maps. */
sealed interface StatisticMatchItemModel : DiffableItem {
    data object Empty : StatisticMatchItemModel

    data class LastMatches(val header: LastMatchesHeader, val items: EventList<StatisticMatchModels.MatchItem>) : StatisticMatchItemModel
}

/** The last-matches block's header: both teams and the series score. */
data class LastMatchesHeader(val team1Name: String, val team2Name: String, val score: String)

/** The rows of the last-matches block. */
object StatisticMatchModels {
    /** One finished map: both teams' scores, the map's name, image and the row's header. */
    data class MatchItem(
        val team1: MatchTeam,
        val team2: MatchTeam,
        val mapName: String,
        val mapUrl: String,
        val header: String,
        val bottomPadded: Boolean,
        val drawDivider: Boolean,
    )
}

/** A team of a map row: its name, whether it won the game, its map score and the score's colour. */
data class MatchTeam(val name: String, val winner: Boolean, val score: String, val scoreColor: Color)
