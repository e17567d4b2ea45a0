package rainbow.rows.ui

import androidx.annotation.ColorRes

/** A statistic as shown: title, value and the value's text colour. */
data class RoundStatItemModel(val title: String, val value: String, @ColorRes val valueTextColor: Int)

/** A comparing row as shown: values, formatted times, description and the row's background colour. */
data class RoundStatRowModel(
    val firstValue: String,
    val descValue: String,
    val secondValue: String,
    val firstTimeValue: String,
    val secondTimeValue: String,
    val desc: String,
    @ColorRes val background: Int,
)
