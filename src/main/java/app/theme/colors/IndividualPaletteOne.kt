/*
 * Defines one fixed set of eight colors as a singleton IndividualColors; the arguments are passed
 * by position, so their order decides which slot each color fills.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object IndividualPaletteOne : IndividualColors(
    Color(0xFF1D1D1D),
    Color(0xFF453A25),
    Color(0xFF604F2F),
    Color(0xFFC89730),
    Color(0xFFEFA81E),
    Color(0xFFFFD687),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
