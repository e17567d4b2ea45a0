/*
 * Lays out a sticky slot over a collapsing slot that slides up behind it as the scroll state's
 * collapsed fraction goes from 0 to 1. Each measure pass subcomposes and measures both slots and
 * stores minus the collapsing height as the state's offset limit. It then interpolates the total
 * height and the collapsing slot's y from that fraction. The sticky slot is placed last, so it
 * draws on top.
 */
package org.melvorix.ui_common.viewcomponents.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

@Composable
fun CollapsingToolbar(
    collapsingContent: @Composable () -> Unit,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    modifier: Modifier = Modifier,
    stickyContent: @Composable () -> Unit = {},
) {
    SubcomposeLayout(modifier = modifier, measurePolicy = { constraints: Constraints ->
        val stickyContentPlaceables = subcompose(StickyContentSlotId, stickyContent).map {
            it.measure(constraints)
        }

        val collapsingContentPlaceables = subcompose(CollapsingContentSlotId, collapsingContent).map {
            it.measure(constraints)
        }

        var maxHeight = stickyContentPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f

        var collapsingContentOffset: Int = 0

        if (collapsingContentPlaceables.isNotEmpty() && stickyContentPlaceables.isNotEmpty()) {

            val collapsingHeight: Float =
                collapsingContentPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f

            val stickyContentHeight: Float =
                stickyContentPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f

            // The scroll state clamps heightOffset to this limit, so collapsedFraction reaches 1
            // exactly when the collapsing slot has moved by its full height.
            scrollBehavior.state.heightOffsetLimit = -collapsingHeight

            // Shrink from full height to sticky-only height as the toolbar collapses
            maxHeight = lerp(
                start = stickyContentHeight + collapsingHeight,
                stop = maxHeight,
                fraction = scrollBehavior.state.collapsedFraction,
            )

            // With sticky 56 and collapsing 100, fraction 0.5 gives y = 56 − 50 = 6 and a height
            // of 156 − 50 = 106.
            collapsingContentOffset = lerp(
                start = stickyContentHeight,
                stop = stickyContentHeight - collapsingHeight,
                fraction = scrollBehavior.state.collapsedFraction,
            ).roundToInt()
        } else {
            // With either slot empty nothing collapses: a limit of −1 keeps the divisor in
            // collapsedFraction non-zero, and the collapsing slot stays at y 0.
            scrollBehavior.state.heightOffsetLimit = -1f
        }

        layout(constraints.maxWidth, maxHeight.roundToInt()) {
            collapsingContentPlaceables.forEach {
                it.place(
                    x = 0,
                    y = collapsingContentOffset
                )
            }

            stickyContentPlaceables.forEach {
                it.place(
                    x = 0,
                    y = 0
                )
            }
        }
    })
}

private inline val StickyContentSlotId
    get() = "stickyContentId"

private inline val CollapsingContentSlotId
    get() = "collapsingContentId"

/**
 * Fraction 0 yields start and 1 yields stop.
 */
private fun lerp(
    start: Float,
    stop: Float,
    fraction: Float
) = start + fraction * (stop - start)
