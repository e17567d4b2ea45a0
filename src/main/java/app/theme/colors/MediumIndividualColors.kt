/*
 * Provides a module-internal IndividualColors singleton holding eight opaque colors, each bound to
 * its constructor slot by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object MediumIndividualColors : IndividualColors(
    Color(0xFF111111),
    Color(0xFF323232),
    Color(0xFF404040),
    Color(0xFF3C3F44),
    Color(0xFFE96E32),
    Color(0xFFF5B554),
    Color(0xFF159400),
    Color(0xFFC53434),
)
