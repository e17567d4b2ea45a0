package tb

import org.example.client.R

/** The casino screens' colours (colour ids). */
object CatalogColors {
    val white: Int = R.color.white
    val green: Int = R.color.green

    // Theme attributes (resolved in the screen's theme).
    val primaryColor: Int = android.R.attr.colorPrimary
    val textColorPrimary: Int = android.R.attr.textColorPrimary
    val textColorSecondary: Int = android.R.attr.textColorSecondary
}
