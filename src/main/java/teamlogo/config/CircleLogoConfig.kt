/*
 * Holds the size and placeholder colour key used to draw a circular team logo.
 */
package teamlogo.config

import androidx.compose.ui.unit.Dp
import org.melvorix.uikit.compose.color.ColorKey

data class CircleLogoConfig(
    val logoSize: Dp,
    val placeholderColorKey: ColorKey,
) {
    /**
     * Labels the value as Circle(...) rather than the class name.
     */
    override fun toString(): String =
        "Circle(logoSize=$logoSize, placeholderColorKey=$placeholderColorKey)"
}
