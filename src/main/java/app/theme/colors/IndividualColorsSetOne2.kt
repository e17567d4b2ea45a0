/*
 * Fixes eight opaque colors into one IndividualColors singleton; every alpha byte is FF.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Each literal reads 0xAARRGGBB, so 0xFF1E1E1E is opaque with red, green and blue all 0x1E.
 */
public object IndividualColorsSetOne2 : IndividualColors(
    Color(0xFF1E1E1E),
    Color(0xFF2B2A27),
    Color(0xFF383733),
    Color(0xFF292929),
    Color(0xFF4A4D4F),
    Color(0xFF727576),
    Color(0xFF30C04F),
    Color(0xFFF04545),
)
