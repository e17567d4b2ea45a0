/*
 * Renders a hand of card images in a fixed-size container, fading newly added cards in and sliding
 * every card to a computed position. The composable keeps an alpha state for each card, and a
 * launched effect raises that alpha for cards that were just added. animateFloatAsState then
 * tweens each card's alpha and its pixel coordinates, which come from getCardOffsets. A custom
 * measure policy places each card at those animated coordinates. getCardOffsets lays the cards out
 * in one centered row, or in two rows when there are more than five.
 */
package org.melvorix.cyber.game.universal.impl.presentation.twentyone.dota.component

import cards.CardImage
import collections.EventList
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import dimens.AppDimens
import units.dpToPx

@Composable
fun TwentyOneDotaCards(
    imageList: EventList<CardImage>,
    modifier: Modifier = Modifier
) {
    // Survives recomposition and holds the list size recorded by the last effect run, so a rebuilt
    // state list knows which indices were already visible.
    var previousCount by remember { mutableIntStateOf(0) }

    val animatedStates = remember(imageList) {
        // Rebuilt whenever imageList changes, and it reads previousCount before the effect below
        // updates it; with 3 old cards and a new list of 5, indices 0 to 2 start opaque and
        // indices 3 and 4 start at alpha 0.
        List(imageList.size) { index ->
            mutableStateOf(
                CardOffset(
                    alpha = if (index < previousCount) 1f else 0f,
                    x = 0f,
                    y = 0f
                )
            )
        }
    }

    // Cards added since the last composition fade in
    LaunchedEffect(imageList) {
        if (imageList.size > previousCount) {
            animatedStates.drop(previousCount).forEach {
                it.value = it.value.copy(alpha = 1f)
            }
        }
        // Updated after the fade, so a shrinking list only lowers the count and animates no alpha.
        previousCount = imageList.size
    }

    // Each card tweens its alpha and its x and y, in pixels, over 500 ms toward the current
    // targets; when the effect flips alpha from 0 to 1, this tween is the visible fade.
    val animatedProperties = animatedStates.mapIndexed { index, state ->
        val targetPosition = getCardOffsets(index, imageList.size)

        CardOffset(
            alpha = animateFloatAsState(
                targetValue = state.value.alpha,
                animationSpec = tween(500)
            ).value,
            x = animateFloatAsState(
                targetValue = dpToPx(targetPosition.first),
                animationSpec = tween(500)
            ).value,
            y = animateFloatAsState(
                targetValue = dpToPx(targetPosition.second),
                animationSpec = tween(500)
            ).value
        )
    }

    // Keyed on the animated values, so a new policy is built whenever any card's alpha or position
    // changes during an animation.
    val layout = remember(animatedProperties) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(
                    Constraints(
                        maxWidth = AppDimens.cardWidth().roundToPx(),
                        maxHeight = AppDimens.cardHeight().roundToPx()
                    )
                )
            }

            // The container takes all the space offered. Child i is placed at
            // animatedProperties[i], which lines up because the content emits one Image per card
            // in list order. Fractional pixels are truncated.
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeables.forEachIndexed { index, placeable ->
                    val offset = animatedProperties[index]
                    placeable.placeRelative(offset.x.toInt(), offset.y.toInt())
                }
            }
        }
    }

    Layout(
        content = {
            imageList.forEachIndexed { index, dotaCard ->
                Image(
                    imageVector = ImageVector.vectorResource(dotaCard.resId),
                    contentDescription = null,
                    modifier = Modifier
                        .height(AppDimens.cardHeight())
                        .width(AppDimens.cardWidth())
                        .graphicsLayer(
                            alpha = animatedProperties[index].alpha
                        )
                )
            }
        },
        modifier = modifier
            .height(AppDimens.cardsContainerHeight())
            .width(AppDimens.cardsContainerWidth()),
        measurePolicy = layout
    )
}

// Up to five cards are centered in a single row; with more, the first five form the top row
// and the rest are centered in the bottom row.
fun getCardOffsets(index: Int, imageCount: Int): Pair<Dp, Dp> {
    val containerWidth = AppDimens.cardsContainerWidth()
    val containerHeight = AppDimens.cardsContainerHeight()
    val cardWidth = AppDimens.cardWidth()
    val cardHeight = AppDimens.cardHeight()
    val offsetBetweenCards = AppDimens.cardStep()

    if (imageCount <= 5) {
        val totalWidthNeeded = cardWidth + (offsetBetweenCards * (imageCount - 1))
        // For example, with a 300dp container, 60dp cards and a 40dp step, three cards need 60 +
        // 80 = 140dp, so startX is 80dp and the third card sits at 160dp.
        val startX = (containerWidth - totalWidthNeeded) / 2

        val x = startX + offsetBetweenCards * index
        // Single-row cards are vertically centered in the container.
        val y = (containerHeight - cardHeight) / 2

        return x to y
    } else if (imageCount > 5) {
        return if (index < 5) {
            // The top row is not centered: it starts at x = 0 and uses cardBaseOffset as its y.
            offsetBetweenCards * index to AppDimens.cardBaseOffset()
        } else {
            val remainingCards = imageCount - 5
            val totalWidthNeededSecondRow = cardWidth + (offsetBetweenCards * (remainingCards - 1))
            val startXSecondRow = (containerWidth - totalWidthNeededSecondRow) / 2

            // Index 5 is the first card of the bottom row, so its position within that row is
            // index minus 5.
            val xSecondRow = startXSecondRow + offsetBetweenCards * (index - 5)
            // The bottom row sits against the container's bottom edge.
            val ySecondRow = containerHeight - cardHeight

            xSecondRow to ySecondRow
        }
    }

    return AppDimens.cardBaseOffset() to AppDimens.cardBaseOffset()
}
