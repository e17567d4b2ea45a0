package tb

import org.example.client.R

/** The casino screens' colours (colour ids). */
object CatalogColors {
    val white: Int = R.color.white
    val green: Int = R.color.green
}
