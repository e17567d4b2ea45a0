package rainbow.statistic.ui

import androidx.annotation.StringRes
import collections.EventList
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model.RoundStatImageItemColorType
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model.RoundStatItemImageType
import recycler.DiffableItem

/** The title row above the round statistic. */
data class RoundStatHeaderItem(val id: String, @StringRes val title: Int) : DiffableItem {
    override val key: Any get() = id
}

/** The round statistic: the two teams' titles and the grid, a row a round, with its side headers. */
data class RoundStatisticModel(
    val id: String,
    val firstTeamTitle: String,
    val secondTeamTitle: String,
    val items: EventList<RoundStatRow>,
    val hasSwap: Boolean,
) : DiffableItem {
    override val key: Any get() = id
}

/** A row of the grid: the first team's cell, the round (key) cell, the second team's cell. */
data class RoundStatRow(val firstCell: RoundStatCell, val keyCell: RoundStatCell, val secondCell: RoundStatCell)

/** A cell of the grid. */
data class RoundStatCell(val content: RoundStatCellContent)

/** What a cell shows: an icon, a text, or nothing. */
sealed interface RoundStatCellContent {
    data class Image(val imageType: RoundStatItemImageType, val colorType: RoundStatImageItemColorType) : RoundStatCellContent
    data class Text(val value: String, val type: RoundStatImageItemColorType) : RoundStatCellContent
    data object Empty : RoundStatCellContent
}
