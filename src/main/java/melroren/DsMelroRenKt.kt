/*
 * Draws a full-width, clickable settings-style cell whose height, corner rounding and bottom
 * divider depend on its styles and on its position in a group. DsMelroRen derives a selection flag
 * and a background alpha. It then clips and sizes a Box through cellShape and middlePadding, and
 * lays out optional left content, weighted middle content and an optional right control in a Row.
 * The helper functions are pure mappings from style and position values to shapes and Dp sizes.
 */
package melroren

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import modifiers.alpha
import org.melvorix.uikit.compose.components.setting_cell.MelroRenPosition
import melroren.divider.DividerStyle
import melroren.divider.MelroRenDivider
import melroren.left.MelroRenLeftContent
import melroren.left.MelroRenLeftStyle
import melroren.middle.MelroRenMiddleContent
import melroren.middle.MelroRenMiddleStyle
import melroren.middle.MelroRenMiddleStyleEmpty
import melroren.middle.MelroRenMiddleStyleSubtext
import melroren.middle.MelroRenMiddleStyleText
import melroren.right.ComponentState
import melroren.right.MelroRenRight
import theme.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun DsMelroRen(
    modifier: Modifier = Modifier,
    melroRenMiddleStyle: MelroRenMiddleStyle,
    melroRenLeftStyle: MelroRenLeftStyle? = null,
    componentState: ComponentState? = null,
    melroRenShape: MelroRenShape = MelroRenShape.RoundedCornersShape16,
    position: MelroRenPosition = MelroRenPosition.Single,
    enabled: Boolean = true,
    showDivider: Boolean = true,
    onLongClick: () -> Unit = {},
    onCellClick: () -> Unit,
) {
    val backgroundColor = AppTheme.colors.backgroundContent
    // Only a selected RadioButton on the right makes this true, and it is passed as the enabled
    // flag of the left and middle content instead of the enabled parameter.
    val isSelected = remember(componentState) {
        componentState is ComponentState.RadioButton && componentState.selected
    }

    // A disabled cell keeps its content opacity and only fades its background to half alpha.
    val borderAlpha = remember(enabled) {
        if (enabled) 1f else 0.5f
    }

    // Clip comes before background so the fill follows the rounded shape; the minimum height comes
    // from middlePadding, which returns a height rather than a padding.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = middlePadding(melroRenLeftStyle, melroRenMiddleStyle))
            .fillMaxWidth()
            .clip(shape = cellShape(melroRenShape, position))
            .background(backgroundColor.copy(alpha = borderAlpha))
    ) {
        Row(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = null,
                    indication = null,
                    enabled = enabled,
                    onLongClick = onLongClick,
                    onClick = onCellClick,
                )
                .padding(horizontal = AppDimens.xsm)
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            melroRenLeftStyle?.let {
                MelroRenLeftContent(
                    style = melroRenLeftStyle,
                    backgroundColor = backgroundColor,
                    enabled = isSelected
                )
            }

            MelroRenMiddleContent(
                modifier = Modifier
                    .padding(
                        end = if(componentState!=null) {
                            AppDimens.smPlus
                        } else {
                            AppDimens.mdPlus
                        },
                    )
                    .weight(1f),
                style = melroRenMiddleStyle,
                enabled = isSelected
            )

            componentState?.let {
                // The right control is always drawn at 0.4 alpha, and its own enabled state comes
                // separately from the enabled parameter.
                MelroRenRight(
                    Modifier
                        .padding(vertical = AppDimens.md)
                        .alpha(0.4f),
                    componentState = componentState,
                    enabled = enabled
                )
            }
        }

        // This shadows the parameter, so a divider appears only under Top and Middle cells; for
        // example, Bottom with showDivider true gives false, because Bottom and Single cells end a
        // group.
        val showDivider = remember(showDivider, position) {
            position in arrayOf(MelroRenPosition.Middle, MelroRenPosition.Top) && showDivider
        }
        if (showDivider) {
            // The divider is inset from the start by leftPadding so that it begins after the left
            // content instead of at the cell edge.
            MelroRenDivider(
                style = DividerStyle.DividerStyleNormal,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = leftPadding(melroRenLeftStyle))
            )
        }
    }
}

public fun cellShape(
    melroRenShape: MelroRenShape,
    position: MelroRenPosition
): Shape {
    // The 360.dp radius exceeds half of any normal cell height, so Compose clamps it and the ends
    // become fully round.
    val borderRadius = when (melroRenShape) {
        MelroRenShape.RoundedCornersShape16 -> AppDimens.zmd
        MelroRenShape.RoundedCornersShape8 -> AppDimens.zxs
        MelroRenShape.RoundedCornersShape360 -> 360.dp
    }
    // Only the outer corners of a grouped cell are rounded: Top rounds its top corners, Bottom its
    // bottom corners, and Middle stays square so stacked cells join seamlessly.
    return when (position) {
        MelroRenPosition.Single -> RoundedCornerShape(borderRadius)
        MelroRenPosition.Top -> RoundedCornerShape(
            topStart = borderRadius,
            topEnd = borderRadius
        )

        MelroRenPosition.Bottom -> RoundedCornerShape(
            bottomStart = borderRadius,
            bottomEnd = borderRadius
        )

        MelroRenPosition.Middle -> RectangleShape
    }
}

public fun middlePadding(
    melroRenLeftStyle: MelroRenLeftStyle?,
    melroRenMiddleStyle: MelroRenMiddleStyle
): Dp =
    when (melroRenMiddleStyle) {
        is MelroRenMiddleStyleText -> if (melroRenMiddleStyle.subtext.isEmpty()) AppDimens.zsmPlus else AppDimens.subtextCellMinHeight
        is MelroRenMiddleStyleSubtext -> if (melroRenMiddleStyle.subtext.isEmpty()) AppDimens.zsmPlus else AppDimens.subtextCellMinHeight
        is MelroRenMiddleStyleEmpty -> melroRenLeftStyle?.let {
            if (melroRenLeftStyle is MelroRenLeftStyle.MelroRenLeftStyleIcon) {
                AppDimens.zsmPlus
            } else {
                AppDimens.emptyCellMinHeight
            }
        } ?: AppDimens.emptyCellMinHeight
        else -> AppDimens.zsmPlus
    }


public fun leftPadding(melroRenLeftStyle: MelroRenLeftStyle?): Dp {
    val leftPadding = when (melroRenLeftStyle) {
        is MelroRenLeftStyle.MelroRenLeftStyleIcon -> AppDimens.zlgPlus
        is MelroRenLeftStyle.MelroRenLeftStyleText -> AppDimens.lg
        null -> AppDimens.mdPlus
    }
    // The result is the Row's horizontal padding plus the width taken by the left content; for
    // example, a null style gives xsm + mdPlus.
    return AppDimens.xsm + leftPadding
}
