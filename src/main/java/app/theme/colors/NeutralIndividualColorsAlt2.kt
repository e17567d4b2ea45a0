/*
 * Defines a module-internal IndividualColors singleton holding eight fully opaque colors, each
 * taken by its constructor slot in order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object NeutralIndividualColorsAlt2 : IndividualColors(
    Color(0xFF1E2629),
    Color(0xFF475961),
    Color(0xFF526770),
    Color(0xFF16352C),
    Color(0xFF176850),
    Color(0xFF69C4A9),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
