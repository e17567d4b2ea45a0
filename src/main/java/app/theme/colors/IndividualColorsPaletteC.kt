/*
 * Supplies IndividualColors with eight colors by position as a Kotlin object, created once on
 * first use.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * All eight use alpha 0xFF, so none of them blends with what lies beneath.
 */
object IndividualColorsPaletteC : IndividualColors(
    Color(0xFF1F211F),
    Color(0xFF2B2F2B),
    Color(0xFF373C37),
    Color(0xFF6E886D),
    Color(0xFF467244),
    Color(0xFF9DC39C),
    Color(0xFF41C260),
    Color(0xFFEE5858)
)
