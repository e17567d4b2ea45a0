/*
 * Renders a design-system button from a ButtonUiModel: a Material3 Button whose label or icon
 * content cross-fades with a loading spinner. DsButton reads size, style, type, enabled and
 * isLoading from the model and passes them to a set of private lookups. Those lookups turn each
 * ButtonSize and ButtonStyle into shapes, paddings and dimensions from AppDimens, and into text
 * styles from AppTypography. Each style branch wraps its own content composable in
 * LoadingIndicatorContainer, which stacks a CircularProgressIndicator under the content in a
 * centred Box. DsButton fades the content out and the container fades the indicator in when
 * isLoading becomes true. The lookups are when-expressions, so adding a ButtonSize or ButtonStyle
 * case needs a branch in every lookup that switches on that type.
 */
package buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import org.melvorix.uikit.compose.components.buttons.ButtonSize
import org.melvorix.uikit.compose.utils.AppVectorText

import dimens.AppDimens
import model.ButtonUiModel
import typography.AppTypography

/**
 * Both the Button and the extra clickable modifier get the same guarded onClick and the same
 * buttonUiModel.enabled, so a disabled button ignores taps through either path. Modifiers apply in
 * order: the caller's modifier, the ripple-free clickable, the inner padding, then the size
 * constraints. The size constraints therefore measure the area inside that padding.
 */
@Composable
public fun DsButton(
    modifier: Modifier = Modifier,
    buttonUiModel: ButtonUiModel,
    onButtonClick: () -> Unit,
) {
    // Clicks are ignored while the loading indicator is shown.
    val onClick = remember(buttonUiModel.isLoading, onButtonClick) {
        {
            // The lambda reads isLoading from the buttonUiModel captured when it was remembered.
            // Because isLoading is a remember key, a change in it rebuilds the lambda, so this
            // check sees the new flag.
            if (!buttonUiModel.isLoading) {
                onButtonClick.invoke()
            }
        }
    }
    // Keyed on isFixedSize, size and style, the three inputs the size lookups read. In the
    // flexible branch, widthIn takes buttonCornerRadius as the minimum width and buttonMinHeight
    // as the maximum. Example: IconCircleStyle at MEDIUM gives widthIn(mediumHeight, mediumHeight)
    // plus height(mediumHeight), which is a square.
    val buttonModifier = remember(buttonUiModel.isFixedSize, buttonUiModel.size, buttonUiModel.style) {
        if (buttonUiModel.isFixedSize) {
            (Modifier.size(size = buttonMinSize(buttonUiModel.size, buttonUiModel.style)))
        } else {
            (Modifier
                .widthIn(
                    buttonCornerRadius(buttonUiModel.size, buttonUiModel.style),
                    buttonMinHeight(buttonUiModel.size, buttonUiModel.style)
                )
                .height(buttonHeight(buttonUiModel.size)))
        }
    }
    // Runs opposite to the indicator opacity in LoadingIndicatorContainer: 1f when idle and 0f
    // while loading, using the default animation spec, so the two cross-fade. The State is read
    // through contentAlpha.value inside each content lambda, so the read happens in the child
    // content rather than in DsButton itself.
    val contentAlpha = animateFloatAsState(
        targetValue = if (!buttonUiModel.isLoading) 1f else 0f
    )

    // Button's default contentPadding is replaced by buttonContentPadding, which sets only
    // horizontal sides, so vertical space is governed by buttonModifier. Colours come from
    // ButtonColorsFactory by type. LoadingIndicatorContainer asks the same factory, so the spinner
    // matches the content colour Button provides to its icons.
    Button(
        onClick = onClick,
        modifier = modifier
            .clickable(
                interactionSource = remember {
                    // Remembered so the interaction source survives recomposition. With indication
                    // null, this outer clickable draws no ripple of its own.
                    MutableInteractionSource()
                },
                indication = null,
                enabled = buttonUiModel.enabled,
                onClick = onClick
            )
            .padding(paddingValues = buttonInnerPadding(buttonUiModel.size))
            .then(buttonModifier),
        enabled = buttonUiModel.enabled,
        shape = buttonBorder(buttonUiModel.style),
        colors = ButtonColorsFactory.colors(buttonUiModel.type),
        contentPadding = buttonContentPadding(
            buttonUiModel.size,
            buttonUiModel.style
        ),
        content = {
            when (val style = buttonUiModel.style) {
                is ButtonStyle.LabelOnlyStyle -> {
                    // Every branch follows this pattern: the style's content gets the content
                    // alpha, and LoadingIndicatorContainer draws the spinner beneath it in the
                    // same Box. The smart-cast style supplies the label and icon for that branch.
                    LoadingIndicatorContainer(
                        buttonUiModel = buttonUiModel,
                        content = {
                            LabelContainer(
                                modifier = Modifier
                                    .alpha(contentAlpha.value),
                                label = style.label,
                                size = buttonUiModel.size
                            )
                        },
                    )
                }

                is ButtonStyle.LabelIconLeftStyle -> {
                    // Icon on the start side. loadingIndicatorPadding gives this style start
                    // padding, so the spinner sits off-centre toward the end.
                    LoadingIndicatorContainer(
                        buttonUiModel = buttonUiModel,
                        content = {
                            LabelIconLeftContainer(
                                modifier = Modifier
                                    .alpha(contentAlpha.value),
                                label = style.label,
                                iconRes = style.iconRes,
                                size = buttonUiModel.size
                            )
                        },
                    )
                }

                is ButtonStyle.LabelIconRightStyle -> {
                    // Mirror of the left-icon case. The indicator gets end padding instead,
                    // shifting it toward the start by half that padding.
                    LoadingIndicatorContainer(
                        buttonUiModel = buttonUiModel,
                        content = {
                            LabelIconRightContainer(
                                modifier = Modifier
                                    .alpha(contentAlpha.value),
                                label = style.label,
                                iconRes = style.iconRes,
                                size = buttonUiModel.size
                            )
                        },
                    )
                }

                is ButtonStyle.IconCircleStyle -> {
                    // Circular icon buttons get CircleShape from buttonBorder and a square from
                    // buttonMinSize. The spinner gets no offset.
                    LoadingIndicatorContainer(
                        buttonUiModel = buttonUiModel,
                        content = {
                            IconCircleContainer(
                                modifier = Modifier
                                    .alpha(contentAlpha.value),
                                iconRes = style.iconRes,
                                size = buttonUiModel.size
                            )
                        },
                    )
                }

                is ButtonStyle.IconRectangleStyle -> {
                    // Same content as the circle case. The shape comes from buttonBorder instead:
                    // a rounded rectangle.
                    LoadingIndicatorContainer(
                        buttonUiModel = buttonUiModel,
                        content = {
                            IconRectangleContainer(
                                modifier = Modifier
                                    .alpha(contentAlpha.value),
                                iconRes = style.iconRes,
                                size = buttonUiModel.size
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Draws the icon at the box from iconSize; the modifier carries the content alpha from DsButton.
 * The rectangle outline comes from the Button shape, not from this composable.
 */
@Composable
private fun IconRectangleContainer(
    modifier: Modifier = Modifier,
    iconRes: Int,
    size: ButtonSize
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier.size(size = iconSize(size = size))
    )
}

/**
 * Same body as IconRectangleContainer, so a change to one does not reach the other. Roundness
 * comes from the Button shape.
 */
@Composable
private fun IconCircleContainer(
    modifier: Modifier = Modifier,
    iconRes: Int,
    size: ButtonSize
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier.size(size = iconSize(size = size))
    )
}

/**
 * Single line, ellipsised when the button width constrains it. Font size and style both come from
 * labelTextStyle. The colour is taken from AppDimens.labelColor() rather than from
 * ButtonColorsFactory.
 */
@Composable
private fun LabelContainer(
    modifier: Modifier = Modifier,
    label: String,
    size: ButtonSize
) {
    AppVectorText(
        modifier = modifier,
        text = label,
        color = AppDimens.labelColor(),
        fontSize = labelTextStyle(size = size).fontSize,
        style = labelTextStyle(size = size),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The modifier carrying the content alpha goes on the Row, so icon and label fade together. The
 * children get fresh modifiers and take no alpha of their own.
 */
@Composable
private fun LabelIconLeftContainer(
    modifier: Modifier = Modifier,
    label: String,
    iconRes: Int,
    size: ButtonSize
) {
    // spacedBy puts iconSpacing only between the two children, not at the ends. The outer gaps
    // come from buttonContentPadding.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = iconSpacing(size = size)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(size = iconSize(size = size))
        )
        LabelContainer(
            label = label,
            size = size
        )
    }
}

/**
 * Same as LabelIconLeftContainer with the children reversed, so the icon follows the label in
 * layout direction.
 */
@Composable
private fun LabelIconRightContainer(
    modifier: Modifier = Modifier,
    label: String,
    iconRes: Int,
    size: ButtonSize
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = iconSpacing(size = size)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelContainer(
            label = label,
            size = size
        )
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(size = iconSize(size = size))
        )
    }
}

/**
 * The indicator colour follows the button's own colour set: contentColor when enabled and
 * disabledContentColor when disabled. It is animated, so toggling enabled changes the colour smoothly.
 */
@Composable
private fun LoadingIndicatorContainer(
    modifier: Modifier = Modifier,
    buttonUiModel: ButtonUiModel,
    content: @Composable () -> Unit
) {
    // The if-expression evaluates one branch, so ButtonColorsFactory.colors runs once per
    // composition here. contentColor is chosen when enabled, and disabledContentColor otherwise.
    val targetColor = if (buttonUiModel.enabled) ButtonColorsFactory.colors(
        type = buttonUiModel.type
    ).contentColor else ButtonColorsFactory.colors(
        type = buttonUiModel.type
    ).disabledContentColor

    val loadingColor = animateColorAsState(
        targetValue = targetColor
    )

    // Delegated with by, so the value is read where the alpha modifier uses it below. At 0f the
    // indicator stays composed but invisible, so it still takes layout space in the Box.
    val loadingIndicatorOpacity: Float by animateFloatAsState(
        targetValue = if (buttonUiModel.isLoading) 1f else 0f
    )

    // fillMaxWidth spans the width Button gives its content, and Center alignment puts indicator
    // and content on one centre point so they overlap. The Box height is the larger of the two, so
    // the indicator's size and padding can set the content height even while it is hidden.
    Box(
        modifier = (modifier
            .fillMaxWidth()),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so the content composed after it paints on top; while loading, the content
        // alpha is 0f and only the spinner shows. Padding precedes size, so it widens the centred
        // box rather than shrinking the circle. For example, 4.dp of start padding shifts the
        // circle 2.dp toward the end.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(
                    paddingValues = loadingIndicatorPadding(
                        size = buttonUiModel.size,
                        type = buttonUiModel.style
                    )
                )
                .size(
                    size = loadingIndicatorSize(buttonUiModel.size)
                )
                .alpha(loadingIndicatorOpacity),
            strokeWidth = AppDimens.loadingIndicatorWidth(),
            color = loadingColor.value
        )

        content()
    }
}

/**
 * Only IconCircleStyle is fully round. Every other style shares one radius from
 * AppDimens.shapeRadius() at all sizes, and buttonCornerRadius does not feed into this shape.
 */
private fun buttonBorder(type: ButtonStyle) =
    when (type) {
        is ButtonStyle.LabelOnlyStyle -> RoundedCornerShape(AppDimens.shapeRadius())
        is ButtonStyle.LabelIconLeftStyle -> RoundedCornerShape(AppDimens.shapeRadius())
        is ButtonStyle.LabelIconRightStyle -> RoundedCornerShape(AppDimens.shapeRadius())
        is ButtonStyle.IconCircleStyle -> CircleShape
        is ButtonStyle.IconRectangleStyle -> RoundedCornerShape(AppDimens.shapeRadius())

    }

/**
 * Height for flexible buttons. buttonMinSize, buttonMinHeight and buttonCornerRadius read the same
 * four AppDimens heights, so changing one height affects all four lookups.
 */
private fun buttonHeight(size: ButtonSize) =
    when (size) {
        ButtonSize.LARGE -> AppDimens.largeHeight()
        ButtonSize.MEDIUM -> AppDimens.mediumHeight()
        ButtonSize.SMALL -> AppDimens.smallHeight()
        ButtonSize.EXTRA_SMALL -> AppDimens.extraSmallHeight()
    }

/**
 * Applied before the size constraints, so it adds space around the visible button surface. The
 * ripple-free clickable sits before it, so taps in that margin still reach onClick.
 */
private fun buttonInnerPadding(size: ButtonSize) =
    when (size) {
        ButtonSize.LARGE -> PaddingValues(vertical = 0.dp)
        ButtonSize.MEDIUM -> PaddingValues(vertical = 0.dp)
        ButtonSize.SMALL -> PaddingValues(vertical = 0.dp)
        // Only EXTRA_SMALL gets a vertical margin here. The other sizes pass zero, so their
        // footprint equals their height.
        ButtonSize.EXTRA_SMALL -> PaddingValues(vertical = AppDimens.verticalPaddingCompact())
    }

/**
 * Used only when isFixedSize is true, through Modifier.size. Label and rectangle styles get
 * minWidth by the size's height. IconCircleStyle uses the height for both sides, giving a square
 * that CircleShape turns into a circle.
 */
private fun buttonMinSize(
    size: ButtonSize,
    type: ButtonStyle
) = when (type) {
    is ButtonStyle.LabelOnlyStyle -> {
        when (size) {
            ButtonSize.LARGE -> DpSize(
                AppDimens.minWidth(),
                AppDimens.largeHeight()
            )

            ButtonSize.MEDIUM -> DpSize(
                AppDimens.minWidth(),
                AppDimens.mediumHeight()
            )

            ButtonSize.SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.smallHeight()
            )

            ButtonSize.EXTRA_SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.extraSmallHeight()
            )
        }
    }

    is ButtonStyle.LabelIconLeftStyle -> {
        when (size) {
            ButtonSize.LARGE -> DpSize(
                AppDimens.minWidth(),
                AppDimens.largeHeight()
            )

            ButtonSize.MEDIUM -> DpSize(
                AppDimens.minWidth(),
                AppDimens.mediumHeight()
            )

            ButtonSize.SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.smallHeight()
            )

            ButtonSize.EXTRA_SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.extraSmallHeight()
            )
        }
    }

    is ButtonStyle.LabelIconRightStyle -> {
        when (size) {
            ButtonSize.LARGE -> DpSize(
                AppDimens.minWidth(),
                AppDimens.largeHeight()
            )

            ButtonSize.MEDIUM -> DpSize(
                AppDimens.minWidth(),
                AppDimens.mediumHeight()
            )

            ButtonSize.SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.smallHeight()
            )

            ButtonSize.EXTRA_SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.extraSmallHeight()
            )
        }
    }

    is ButtonStyle.IconCircleStyle -> {
        // Both sides take the height; for example, MEDIUM yields DpSize(mediumHeight,
        // mediumHeight).
        when (size) {
            ButtonSize.LARGE -> DpSize(
                AppDimens.largeHeight(),
                AppDimens.largeHeight()
            )

            ButtonSize.MEDIUM -> DpSize(
                AppDimens.mediumHeight(),
                AppDimens.mediumHeight()
            )

            ButtonSize.SMALL -> DpSize(
                AppDimens.smallHeight(),
                AppDimens.smallHeight()
            )

            ButtonSize.EXTRA_SMALL -> DpSize(
                AppDimens.extraSmallHeight(),
                AppDimens.extraSmallHeight()
            )
        }
    }

    is ButtonStyle.IconRectangleStyle -> {
        when (size) {
            ButtonSize.LARGE -> DpSize(
                AppDimens.minWidth(),
                AppDimens.largeHeight()
            )

            ButtonSize.MEDIUM -> DpSize(
                AppDimens.minWidth(),
                AppDimens.mediumHeight()
            )

            ButtonSize.SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.smallHeight()
            )

            ButtonSize.EXTRA_SMALL -> DpSize(
                AppDimens.minWidth(),
                AppDimens.extraSmallHeight()
            )
        }
    }

}

/**
 * Square icon box per button size. LARGE uses extraSmallHeight, while MEDIUM and SMALL share
 * mediumValue, so SMALL icons match MEDIUM ones; only EXTRA_SMALL drops to smallValue.
 */
private fun iconSize(size: ButtonSize) = when (size) {
    ButtonSize.LARGE -> DpSize(
        AppDimens.extraSmallHeight(),
        AppDimens.extraSmallHeight()
    )

    ButtonSize.MEDIUM -> DpSize(
        AppDimens.mediumValue(),
        AppDimens.mediumValue()
    )

    ButtonSize.SMALL -> DpSize(
        AppDimens.mediumValue(),
        AppDimens.mediumValue()
    )

    ButtonSize.EXTRA_SMALL -> DpSize(
        AppDimens.smallValue(),
        AppDimens.smallValue()
    )
}

/**
 * Feeds both fontSize and style in LabelContainer. SMALL reuses the medium style, so SMALL and
 * MEDIUM label text looks the same; only the button height differs.
 */
private fun labelTextStyle(size: ButtonSize) = when (size) {
    ButtonSize.LARGE -> AppTypography.textLarge()
    ButtonSize.MEDIUM -> AppTypography.textMedium()
    ButtonSize.SMALL -> AppTypography.textMedium()
    ButtonSize.EXTRA_SMALL -> AppTypography.textExtraSmall()
}

/**
 * Gap between icon and label in the icon-plus-label rows. EXTRA_SMALL uses verticalPaddingCompact,
 * the same value buttonInnerPadding uses for its vertical margin.
 */
private fun iconSpacing(size: ButtonSize) = when (size) {
    ButtonSize.LARGE -> AppDimens.innerPaddingRegular()
    ButtonSize.MEDIUM -> AppDimens.innerPaddingRegular()
    ButtonSize.SMALL -> AppDimens.innerPaddingRegular()
    ButtonSize.EXTRA_SMALL -> AppDimens.verticalPaddingCompact()
}

/**
 * Offsets the spinner inside the centred Box for icon-plus-label styles; the other styles get zero
 * at every size. Because the Box centres the padded indicator, a padding of p on one side moves
 * the circle p/2 toward the opposite side.
 */
private fun loadingIndicatorPadding(
    size: ButtonSize,
    type: ButtonStyle
) = when (type) {
    is ButtonStyle.LabelOnlyStyle -> when (size) {
        ButtonSize.LARGE -> PaddingValues(0.dp)
        ButtonSize.MEDIUM -> PaddingValues(0.dp)
        ButtonSize.SMALL -> PaddingValues(0.dp)
        ButtonSize.EXTRA_SMALL -> PaddingValues(0.dp)
    }

    is ButtonStyle.LabelIconLeftStyle -> when (size) {
        // Same start padding at every size, so the offset does not scale with the button.
        ButtonSize.LARGE -> PaddingValues(start = AppDimens.verticalPaddingCompact())
        ButtonSize.MEDIUM -> PaddingValues(start = AppDimens.verticalPaddingCompact())
        ButtonSize.SMALL -> PaddingValues(start = AppDimens.verticalPaddingCompact())
        ButtonSize.EXTRA_SMALL -> PaddingValues(start = AppDimens.verticalPaddingCompact())
    }

    is ButtonStyle.LabelIconRightStyle -> when (size) {
        // End padding moves the circle toward the start by half of verticalPaddingCompact.
        ButtonSize.LARGE -> PaddingValues(end = AppDimens.verticalPaddingCompact())
        ButtonSize.MEDIUM -> PaddingValues(end = AppDimens.verticalPaddingCompact())
        ButtonSize.SMALL -> PaddingValues(end = AppDimens.verticalPaddingCompact())
        ButtonSize.EXTRA_SMALL -> PaddingValues(end = AppDimens.verticalPaddingCompact())
    }
    is ButtonStyle.IconCircleStyle -> when (size) {
        ButtonSize.LARGE -> PaddingValues(0.dp)
        ButtonSize.MEDIUM -> PaddingValues(0.dp)
        ButtonSize.SMALL -> PaddingValues(0.dp)
        ButtonSize.EXTRA_SMALL -> PaddingValues(0.dp)
    }

    is ButtonStyle.IconRectangleStyle -> when (size) {
        ButtonSize.LARGE -> PaddingValues(0.dp)
        ButtonSize.MEDIUM -> PaddingValues(0.dp)
        ButtonSize.SMALL -> PaddingValues(0.dp)
        ButtonSize.EXTRA_SMALL -> PaddingValues(0.dp)
    }
}

/**
 * Spinner diameter per size; MEDIUM and SMALL share smallValue. The stroke width comes from
 * AppDimens.loadingIndicatorWidth() and does not change with size.
 */
private fun loadingIndicatorSize(size: ButtonSize) = when (size) {
    ButtonSize.LARGE -> DpSize(
        AppDimens.mediumValue(),
        AppDimens.mediumValue()
    )

    ButtonSize.MEDIUM -> DpSize(
        AppDimens.smallValue(),
        AppDimens.smallValue()
    )

    ButtonSize.SMALL -> DpSize(
        AppDimens.smallValue(),
        AppDimens.smallValue()
    )

    ButtonSize.EXTRA_SMALL -> DpSize(
        AppDimens.extraSmallValue(),
        AppDimens.extraSmallValue()
    )
}

/**
 * Replaces Button's default contentPadding. Only horizontal sides are set, so top and bottom are
 * zero for every style and size. Icon-plus-label styles put the inner value on the icon side and
 * the outer value on the label side.
 */
private fun buttonContentPadding(
    size: ButtonSize,
    type: ButtonStyle
) = when (type) {
    is ButtonStyle.LabelOnlyStyle -> {
        when (size) {
            ButtonSize.LARGE -> PaddingValues(
                horizontal = AppDimens.outerPaddingRegular()
            )

            ButtonSize.MEDIUM -> PaddingValues(
                horizontal = AppDimens.outerPaddingRegular()
            )

            ButtonSize.SMALL -> PaddingValues(
                horizontal = AppDimens.outerPaddingRegular()
            )

            ButtonSize.EXTRA_SMALL -> PaddingValues(
                horizontal = AppDimens.outerPaddingCompact()
            )
        }
    }

    is ButtonStyle.LabelIconLeftStyle -> {
        // Icon at start: inner padding at start and outer at end. EXTRA_SMALL switches both to
        // their compact variants.
        when (size) {
            ButtonSize.LARGE -> PaddingValues(
                start = AppDimens.innerPaddingRegular(),
                end = AppDimens.outerPaddingRegular()
            )

            ButtonSize.MEDIUM -> PaddingValues(
                start = AppDimens.innerPaddingRegular(),
                end = AppDimens.outerPaddingRegular()
            )

            ButtonSize.SMALL -> PaddingValues(
                start = AppDimens.innerPaddingRegular(),
                end = AppDimens.outerPaddingRegular()
            )

            ButtonSize.EXTRA_SMALL -> PaddingValues(
                start = AppDimens.innerPaddingCompact(),
                end = AppDimens.outerPaddingCompact()
            )
        }
    }

    is ButtonStyle.LabelIconRightStyle -> {
        // Icon at end: outer padding at start and inner at end, mirroring the left-icon branch.
        when (size) {
            ButtonSize.LARGE -> PaddingValues(
                start = AppDimens.outerPaddingRegular(),
                end = AppDimens.innerPaddingRegular()
            )

            ButtonSize.MEDIUM -> PaddingValues(
                start = AppDimens.outerPaddingRegular(),
                end = AppDimens.innerPaddingRegular()
            )

            ButtonSize.SMALL -> PaddingValues(
                start = AppDimens.outerPaddingRegular(),
                end = AppDimens.innerPaddingRegular()
            )

            ButtonSize.EXTRA_SMALL -> PaddingValues(
                start = AppDimens.outerPaddingCompact(),
                end = AppDimens.innerPaddingCompact()
            )
        }
    }

    is ButtonStyle.IconCircleStyle -> {
        // Icon-only styles pad both sides equally. Unlike the label styles, SMALL already drops to
        // innerPaddingCompact, and EXTRA_SMALL uses verticalPaddingCompact.
        when (size) {
            ButtonSize.LARGE -> PaddingValues(
                horizontal = AppDimens.innerPaddingRegular()
            )

            ButtonSize.MEDIUM -> PaddingValues(
                horizontal = AppDimens.innerPaddingRegular()
            )

            ButtonSize.SMALL -> PaddingValues(
                horizontal = AppDimens.innerPaddingCompact()
            )

            ButtonSize.EXTRA_SMALL -> PaddingValues(
                horizontal = AppDimens.verticalPaddingCompact()
            )
        }
    }

    is ButtonStyle.IconRectangleStyle -> {
        when (size) {
            ButtonSize.LARGE -> PaddingValues(
                horizontal = AppDimens.innerPaddingRegular()
            )

            ButtonSize.MEDIUM -> PaddingValues(
                horizontal = AppDimens.innerPaddingRegular()
            )

            ButtonSize.SMALL -> PaddingValues(
                horizontal = AppDimens.innerPaddingCompact()
            )

            ButtonSize.EXTRA_SMALL -> PaddingValues(
                horizontal = AppDimens.verticalPaddingCompact()
            )
        }
    }

}

/**
 * DsButton passes this value as the minimum width in widthIn; the shape takes its radius from
 * buttonBorder instead. Label styles use a corner-radius dimen for that minimum. Icon styles
 * return the size's height, so their minimum width equals their height.
 */
private fun buttonCornerRadius(
    size: ButtonSize,
    type: ButtonStyle
) = when (type) {
    is ButtonStyle.LabelOnlyStyle -> {
        when (size) {
            ButtonSize.LARGE -> AppDimens.cornerRadiusRegular()
            ButtonSize.MEDIUM -> AppDimens.cornerRadiusRegular()
            ButtonSize.SMALL -> AppDimens.cornerRadiusRegular()
            ButtonSize.EXTRA_SMALL -> AppDimens.cornerRadiusCompact()
        }
    }

    is ButtonStyle.LabelIconLeftStyle -> {
        when (size) {
            ButtonSize.LARGE -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.MEDIUM -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.SMALL -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.EXTRA_SMALL -> AppDimens.cornerRadiusIconCompact()
        }
    }

    is ButtonStyle.LabelIconRightStyle -> {
        when (size) {
            ButtonSize.LARGE -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.MEDIUM -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.SMALL -> AppDimens.cornerRadiusIconRegular()
            ButtonSize.EXTRA_SMALL -> AppDimens.cornerRadiusIconCompact()
        }
    }

    is ButtonStyle.IconCircleStyle -> {
        // Returns the height so the minimum width matches the height from buttonHeight.
        when (size) {
            ButtonSize.LARGE -> AppDimens.largeHeight()
            ButtonSize.MEDIUM -> AppDimens.mediumHeight()
            ButtonSize.SMALL -> AppDimens.smallHeight()
            ButtonSize.EXTRA_SMALL -> AppDimens.extraSmallHeight()
        }
    }

    is ButtonStyle.IconRectangleStyle -> {
        when (size) {
            ButtonSize.LARGE -> AppDimens.largeHeight()
            ButtonSize.MEDIUM -> AppDimens.mediumHeight()
            ButtonSize.SMALL -> AppDimens.smallHeight()
            ButtonSize.EXTRA_SMALL -> AppDimens.extraSmallHeight()
        }
    }

}

/**
 * DsButton passes this as the maximum width in widthIn. Label styles return Dp.Unspecified,
 * leaving the width without an upper bound. Icon styles return the height, which, with the equal
 * minimum from buttonCornerRadius, fixes width to height. Example: IconRectangleStyle at SMALL
 * gives widthIn(smallHeight, smallHeight).
 */
private fun buttonMinHeight(
    size: ButtonSize,
    type: ButtonStyle
) = when (type) {
    is ButtonStyle.LabelOnlyStyle -> Dp.Unspecified
    is ButtonStyle.LabelIconLeftStyle -> Dp.Unspecified
    is ButtonStyle.LabelIconRightStyle -> Dp.Unspecified
    is ButtonStyle.IconCircleStyle -> {
        // Same four heights as buttonHeight, so the icon button's width tracks its height at every
        // size.
        when (size) {
            ButtonSize.LARGE -> AppDimens.largeHeight()
            ButtonSize.MEDIUM -> AppDimens.mediumHeight()
            ButtonSize.SMALL -> AppDimens.smallHeight()
            ButtonSize.EXTRA_SMALL -> AppDimens.extraSmallHeight()
        }
    }

    is ButtonStyle.IconRectangleStyle -> {
        when (size) {
            ButtonSize.LARGE -> AppDimens.largeHeight()
            ButtonSize.MEDIUM -> AppDimens.mediumHeight()
            ButtonSize.SMALL -> AppDimens.smallHeight()
            ButtonSize.EXTRA_SMALL -> AppDimens.extraSmallHeight()
        }
    }

}
