/*
 * Supplies eight colors to IndividualColors as a single internal object. Every value has alpha FF,
 * so all eight are opaque, and the arguments are matched to slots by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object IndividualPaletteThree : IndividualColors(
    Color(0xFF272020),
    Color(0xFF4F4A52),
    Color(0xFF5D5761),
    Color(0xFF22222B),
    Color(0xFF8C211B),
    Color(0xFFE0655E),
    Color(0xFF49B323),
    Color(0xFFF64646),
)
