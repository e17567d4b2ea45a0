/*
 * Hands IndividualColors eight opaque colors in constructor order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * The fourth and fifth slots both get 0xFF165549, so they show the same color.
 */
public object IndividualColorsSetTwo2 : IndividualColors(
    Color(0xFF293533),
    Color(0xFF374845),
    Color(0xFF435654),
    Color(0xFF165549),
    Color(0xFF165549),
    Color(0xFF73B56F),
    Color(0xFF6DC624),
    Color(0xFFFF603D),
)
