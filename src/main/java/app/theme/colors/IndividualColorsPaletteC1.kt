/*
 * Defines a second fixed set of eight opaque colors for IndividualColors. The private constructor
 * means the companion's instance is the only way to reach it.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

class IndividualColorsPaletteC1 private constructor() :
    IndividualColors(
        Color(0xFF080F1F),
        Color(0xFF141B2C),
        Color(0xFF1C263F),
        Color(0xFF1A2643),
        Color(0xFF0060FF),
        Color(0xFF7DC1FF),
        Color(0xFF30C04F),
        Color(0xFFEE5858),
    ) {
    companion object {
        @JvmField
        val instance = IndividualColorsPaletteC1()
    }
}
