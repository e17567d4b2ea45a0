package buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppTheme

/** The colours of a design-system button of each [ButtonType], from the theme in force. */
object ButtonColorsFactory {
    /** Container and content colours, enabled and disabled, of a button of [type]. */
    @Composable
    @ReadOnlyComposable
    fun colors(type: ButtonType): ButtonColors {
        val colors = AppTheme.colors
        val (container, content) = when (type) {
            ButtonType.PRIMARY -> colors.primary to colors.primaryForeground
            ButtonType.SECONDARY -> colors.accent to colors.accentForeground
            ButtonType.TERTIARY -> colors.backgroundContent to colors.textPrimary
            ButtonType.WARNING -> colors.error to colors.primaryForeground
        }
        return ButtonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = colors.secondary20,
            disabledContentColor = colors.secondary60,
        )
    }
}
