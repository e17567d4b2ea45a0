package icons

import androidx.annotation.DrawableRes
import org.example.client.R

/** The icon of a sport by its id; a sport without an icon of its own gets the common one. */
object SportIconResolver {
    private val icons = mapOf(
        FOOTBALL to R.drawable.ic_sport_football,
        BASKETBALL to R.drawable.ic_sport_basketball,
        TENNIS to R.drawable.ic_sport_tennis,
    )

    @DrawableRes
    fun iconRes(sportId: Long): Int = icons[sportId] ?: R.drawable.ic_sport_default

    private const val FOOTBALL = 1L
    private const val BASKETBALL = 3L
    private const val TENNIS = 4L
}
