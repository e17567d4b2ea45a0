/*
 * Maps stat items one-to-one to row models, coloring highlighted values with the primary color and
 * all others with the primary text color.
 */
package rainbow.rows

import rainbow.rows.model.StatItem
import rainbow.rows.ui.RoundStatItemModel
import resources.UiColors

fun mapItems(items: List<StatItem>) = items.map { item ->
    RoundStatItemModel(
        title = item.title,
        value = item.value,
        valueTextColor = if (item.highlighted) UiColors.primaryColor else UiColors.textColorPrimary
    )
}
