/*
 * Gives IndividualColors eight fixed opaque ARGB values in constructor order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Compose reads each Long literal as 0xAARRGGBB.
 */
object SubtleIndividualColors : IndividualColors(
    Color(0xFF171004),
    Color(0xFF584830),
    Color(0xFF6A563A),
    Color(0xFF041B29),
    Color(0xFFFC9706),
    Color(0xFFFFC672),
    Color(0xFF39CB58),
    Color(0xFFEF4343)
)
