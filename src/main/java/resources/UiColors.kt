package resources

import org.example.client.R

/** The colours statistic rows are drawn in (colour resource ids). */
object UiColors {
    val primaryColor = R.color.stats_primary
    val textColorPrimary = R.color.stats_text_primary
    val contentBackground = R.color.stats_content_background
    val background = R.color.stats_background
}
