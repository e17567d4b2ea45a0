/*
 * Passes eight opaque colors to IndividualColors as one shared singleton.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * The eighth value, 0xFFF04545, matches the eighth in IndividualColorsSetOne2.
 */
public object IndividualColorsSetThree2 : IndividualColors(
    Color(0xFF1C1917),
    Color(0xFF453B33),
    Color(0xFF55493F),
    Color(0xFFEEEDED),
    Color(0xFFE96E32),
    Color(0xFFF1A760),
    Color(0xFF39CB58),
    Color(0xFFF04545),
)
