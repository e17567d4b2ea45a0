/*
 * Supplies a singleton IndividualColors palette from eight literal colors passed by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Every value has alpha FF, so all eight are fully opaque.
 */
object DarkIndividualColors : IndividualColors(
    Color(0xFF252225),
    Color(0xFF3F3B40),
    Color(0xFF4C474D),
    Color(0xFF781515),
    Color(0xFF9B141E),
    Color(0xFFE8757E),
    Color(0xFF59C134),
    Color(0xFFFF5D47),
)
