/*
 * Declares a singleton holding eight fully opaque colors, given by position to IndividualColors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Every value has alpha byte 0xFF; reordering the arguments reassigns the slots.
 */
object IndividualColorsPaletteA : IndividualColors(
    Color(0xFF281F1F),
    Color(0xFF481D05),
    Color(0xFF5F2607),
    Color(0xFF2C0E03),
    Color(0xFFA11E01),
    Color(0xFFFF4E00),
    Color(0xFF5DB332),
    Color(0xFFEE5858)
)
