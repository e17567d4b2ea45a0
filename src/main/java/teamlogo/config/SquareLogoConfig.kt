/*
 * Holds the size, placeholder colour key and corner size used to draw a square team logo.
 */
package teamlogo.config

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp
import org.melvorix.uikit.compose.color.ColorKey

data class SquareLogoConfig(
    val logoSize: Dp,
    val placeholderColorKey: ColorKey,
    val cornerSize: CornerSize,
) {
    /**
     * Labels the value as Square(...) rather than the class name.
     */
    override fun toString(): String =
        "Square(logoSize=$logoSize, placeholderColorKey=$placeholderColorKey, cornerSize=$cornerSize)"
}
