/*
 * Lays out a collapsing header: the sticky content stays pinned at the top, and the collapsing
 * content sits below it and slides up as the scroll state's collapsedFraction grows. Both slots
 * are measured with the incoming constraints. On every measure the layout also writes
 * heightOffsetLimit back into the shared scroll state.
 */
package org.melvorix.ui_common.viewcomponents.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import kotlin.math.roundToInt
import org.melvorix.ui_common.utils.dpToPx

@Composable
public fun CollapsingToolbarWithOffset(
    modifier: Modifier = Modifier,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    collapsingContent: @Composable () -> Unit,
    stickyContent: @Composable () -> Unit = {},
) {
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = { constraints ->
            val topBarPlaceables = subcompose("stickyContentId", stickyContent).map {
                it.measure(constraints)
            }

            val contentPlaceables = subcompose("collapsingContentId", collapsingContent).map {
                it.measure(constraints)
            }

            val stickyHeight = (topBarPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f) +
                32.dpToPx()
            var collapsingCurrentHeight = stickyHeight
            val contentY: Int
            if (contentPlaceables.isNotEmpty() && topBarPlaceables.isNotEmpty()) {
                val contentHeight = contentPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f
                val currentStickyHeight = topBarPlaceables.maxByOrNull { it.height }?.height?.toFloat() ?: 0f

                // This lets the scroll state collapse by exactly the height of the collapsing
                // content.
                scrollBehavior.state.heightOffsetLimit = -contentHeight

                val maxHeight = contentHeight + currentStickyHeight
                // For example, with content 200, sticky 50, stickyHeight 80 and fraction 0.5, the
                // height is 165 and contentY below is -50, so half of the content has slid under
                // the sticky part.
                collapsingCurrentHeight = lerpFloats(maxHeight, stickyHeight, scrollBehavior.state.collapsedFraction)

                val currentHeight = lerpFloats(
                    currentStickyHeight,
                    currentStickyHeight - contentHeight,
                    scrollBehavior.state.collapsedFraction,
                )
                contentY = currentHeight.roundToInt()
            } else {
                // Without both slots there is nothing to collapse, so the content sits at y 0 and
                // the height stays at stickyHeight.
                scrollBehavior.state.heightOffsetLimit = -1f
                contentY = 0
            }

            layout(
                width = constraints.maxWidth,
                height = collapsingCurrentHeight.roundToInt(),
            ) {
                contentPlaceables.forEach {
                    it.placeRelative(x = 0, y = contentY)
                }

                // The sticky part is placed after the content so that it draws over the content
                // sliding beneath it.
                topBarPlaceables.forEach {
                    it.placeRelative(0, 0)
                }
            }
        },
    )
}

/**
 * Linear interpolation without clamping: fraction 0 gives start and fraction 1 gives stop.
 */
private fun lerpFloats(start: Float, stop: Float, fraction: Float): Float {
    return start + fraction * (stop - start)
}
