package model

import buttons.ButtonStyle
import buttons.ButtonType
import org.melvorix.uikit.compose.components.buttons.ButtonSize

/**
 * What a design-system button shows and how: its [style] (label and icon), [size], colour [type],
 * whether it takes clicks ([enabled]), shows the loading spinner instead of its content
 * ([isLoading]) and has the fixed size of its style rather than growing with its label
 * ([isFixedSize]).
 */
data class ButtonUiModel(
    val style: ButtonStyle,
    val size: ButtonSize = ButtonSize.LARGE,
    val type: ButtonType = ButtonType.PRIMARY,
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
    val isFixedSize: Boolean = false,
)
