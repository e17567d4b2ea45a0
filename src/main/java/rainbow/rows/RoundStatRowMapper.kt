/*
 * Converts stat rows into display models one-to-one and formats both of their times.
 */
package rainbow.rows

import rainbow.rows.model.StatRow
import rainbow.rows.ui.RoundStatRowModel
import resources.UiColors
import formatting.DateFormatter

fun mapRows(
    rows: List<StatRow>
): List<RoundStatRowModel> {
    // Even indices get the content background and odd ones the plain background, so rows 0, 2 and
    // 4 share one shade.
    return rows.mapIndexed { i, item ->
        RoundStatRowModel(
            firstValue = item.firstValue,
            descValue = item.descValue,
            secondValue = item.secondValue,
            firstTimeValue = DateFormatter.formatTime(time = item.firstTime),
            secondTimeValue = DateFormatter.formatTime(time = item.secondTime),
            desc = item.desc,
            background = if (i % 2 == 0) UiColors.contentBackground else UiColors.background
        )
    }
}
