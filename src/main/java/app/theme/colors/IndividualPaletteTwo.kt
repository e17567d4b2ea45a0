/*
 * Passes eight colors by position to an IndividualColors singleton. Each value is written as
 * 0xAARRGGBB, and the leading FF makes every color fully opaque.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object IndividualPaletteTwo : IndividualColors(
    Color(0xFF212526),
    Color(0xFF40494B),
    Color(0xFF4B5658),
    Color(0xFF03261C),
    Color(0xFF0A6C4D),
    Color(0xFF48AE8D),
    Color(0xFF60B61B),
    Color(0xFFF66241),
)
