/*
 * Provides eight opaque colors to a singleton IndividualColors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Kotlin initializes this object once, on first access.
 */
object MutedIndividualColors : IndividualColors(
    Color(0xFF252323),
    Color(0xFF332D2D),
    Color(0xFF443A3A),
    Color(0xFF191414),
    Color(0xFFFF0010),
    Color(0xFFFF737C),
    Color(0xFF3AB22A),
    Color(0xFFFF6666)
)
