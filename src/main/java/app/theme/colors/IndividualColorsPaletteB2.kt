/*
 * Declares a singleton of eight opaque colors passed by position to IndividualColors, with no
 * other logic.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Slot order matters: swapping two arguments swaps which color the base class receives for each.
 */
object IndividualColorsPaletteB2 : IndividualColors(
    Color(0xFF1B2A2D),
    Color(0xFF2E494D),
    Color(0xFF37585D),
    Color(0xFF033339),
    Color(0xFF16946F),
    Color(0xFF1EC896),
    Color(0xFF30C04F),
    Color(0xFFF15555)
)
