/*
 * Builds a two-team round table: a fixed header row, one row per primary count and, when secondary
 * counts exist, a swap header followed by secondary rows numbered after the primary ones. Each
 * count becomes an icon cell: 0 and 1 give kill, 2 gives goal, 3 gives time, and anything else
 * leaves the cell empty. The first team's icons are colored attack and the second team's defend,
 * and the middle key cell shows the row number. The rows go through toEventList and are paired
 * with each team's formatted first player name.
 */
package rainbow.statistic

import collections.toEventList
import formatters.NameFormatter
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model.RoundStatImageItemColorType
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model.RoundStatItemImageType
import rainbow.statistic.model.TeamStatistic
import rainbow.statistic.ui.RoundStatCell
import rainbow.statistic.ui.RoundStatCellContent
import rainbow.statistic.ui.RoundStatRow
import rainbow.statistic.ui.RoundStatisticModel

/**
 * Both headers are built once when the file loads, and the same instances are reused in every
 * model.
 */
private val defaultHeader = createDefaultHeader()
private val swapHeader = createSwapHeader()

fun mapRoundStat(
    firstTeamStat: TeamStatistic,
    secondTeamStat: TeamStatistic,
    banPickDrawCount: Int
): RoundStatisticModel {
    // Rows follow the first team's map, so a key present only in the second team's map gets no
    // row.
    val firstTeamPrimaryMap = firstTeamStat.primaryCounts
    val secondTeamPrimaryMap = secondTeamStat.primaryCounts

    // A missing value falls back to 5, which has no image type, so that cell stays empty
    val primaryRows = firstTeamPrimaryMap.map { entry ->
        val rowNumber = entry.key
        val firstTeamValue = entry.value
        val secondTeamValue = secondTeamPrimaryMap[entry.key] ?: 5
        createStatRow(rowNumber, firstTeamValue, secondTeamValue)
    }

    val firstTeamSecondaryMap = firstTeamStat.secondaryCounts
    val secondTeamSecondaryMap = secondTeamStat.secondaryCounts

    val secondaryRows = firstTeamSecondaryMap.map { entry ->
        val rowNumber = primaryRows.size + entry.key
        val firstTeamValue = entry.value
        val secondTeamValue = secondTeamSecondaryMap[entry.key] ?: 5
        createStatRow(rowNumber, firstTeamValue, secondTeamValue)
    }

    val roundStatsItems = mutableListOf<RoundStatRow>()
    roundStatsItems.add(defaultHeader)
    roundStatsItems.addAll(primaryRows)
    // The swap header appears only when there is at least one secondary row.
    if (secondaryRows.isNotEmpty()) {
        roundStatsItems.add(swapHeader)
    }
    roundStatsItems.addAll(secondaryRows)

    val items = roundStatsItems.toEventList()

    return RoundStatisticModel(
        id = "STATISTIC_ROUND_STAT",
        firstTeamTitle = NameFormatter.format(firstTeamStat.playerNames.firstOrNull().orEmpty()),
        secondTeamTitle = NameFormatter.format(secondTeamStat.playerNames.firstOrNull().orEmpty()),
        items = items,
        hasSwap = items.size > banPickDrawCount,
    )
}

/**
 * The key cell's text is colored attack when the first team's value maps to an icon, and defend
 * otherwise.
 */
private fun createStatRow(
    rowNumber: Int,
    firstTeamValue: Int,
    secondTeamValue: Int,
): RoundStatRow {
    val firstTeamItemImageType = firstTeamValue.toItemImageType()
    val secondTeamItemImageType = secondTeamValue.toItemImageType()
    return RoundStatRow(
        firstCell = RoundStatCell(
            content = firstTeamItemImageType
                ?.let { RoundStatCellContent.Image(it, RoundStatImageItemColorType.ATTACK) }
                ?: RoundStatCellContent.Empty
        ),
        keyCell = RoundStatCell(
            content = RoundStatCellContent.Text(
                value = rowNumber.toString(),
                type = firstTeamItemImageType?.let { RoundStatImageItemColorType.ATTACK }
                    ?: RoundStatImageItemColorType.DEFEND,
            )
        ),
        secondCell = RoundStatCell(
            content = secondTeamItemImageType
                ?.let { RoundStatCellContent.Image(it, RoundStatImageItemColorType.DEFEND) }
                ?: RoundStatCellContent.Empty
        )
    )
}

/**
 * Values 0 and 1 both map to the kill icon; every other value outside 0 to 3 gives no icon.
 */
private fun Int.toItemImageType() = when (this) {
    0, 1 -> RoundStatItemImageType.KILL
    2 -> RoundStatItemImageType.GOAL
    3 -> RoundStatItemImageType.TIME
    else -> null
}

/**
 * Attack icon on the left, defend icon on the right and an empty key cell, all in the default
 * color.
 */
private fun createDefaultHeader(): RoundStatRow {
    return RoundStatRow(
        firstCell = RoundStatCell(
            RoundStatCellContent.Image(
                imageType = RoundStatItemImageType.ATTACK,
                colorType = RoundStatImageItemColorType.DEFAULT
            )
        ),
        keyCell = RoundStatCell(RoundStatCellContent.Empty),
        secondCell = RoundStatCell(
            RoundStatCellContent.Image(
                imageType = RoundStatItemImageType.DEFEND,
                colorType = RoundStatImageItemColorType.DEFAULT
            )
        ),
    )
}

/**
 * Mirrors the default header with the sides reversed and a swap icon in the key cell.
 */
private fun createSwapHeader(): RoundStatRow {
    return RoundStatRow(
        firstCell = RoundStatCell(
            RoundStatCellContent.Image(
                imageType = RoundStatItemImageType.DEFEND,
                colorType = RoundStatImageItemColorType.DEFAULT
            )
        ),
        keyCell = RoundStatCell(
            RoundStatCellContent.Image(
                imageType = RoundStatItemImageType.SWAP,
                colorType = RoundStatImageItemColorType.DEFAULT
            )
        ),
        secondCell = RoundStatCell(
            RoundStatCellContent.Image(
                imageType = RoundStatItemImageType.ATTACK,
                colorType = RoundStatImageItemColorType.DEFAULT
            )
        ),
    )
}
