/*
 * Draws a loading placeholder for a list of widgets, one lazy-list item per index. Index 0
 * delegates to ShimmerHeader, and the following indices give full-width shimmer bars. These bars
 * are built with the same height, padding, clip and shimmer chain as drawShimmerItems. The number
 * of items the caller emits sets how many bars appear, so four items give the header, a small bar,
 * a medium bar and a large bar.
 */
package statistic.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimensions.UiKitDimensions
import dimensions.currentSpacing
import shapes.roundedShape
import shimmer.shimmer
import shimmerstyle.rememberShimmerStyle

internal val drawShimmerListWidget: @Composable LazyItemScope.(Int) -> Unit =
    { index: Int ->
        when (index) {
            0 -> {
                // Only the first item differs from drawShimmerItems, which draws a chip row at
                // this index instead.
                ShimmerHeader()
            }
            1 -> {
                // This body matches item 1 of drawShimmerItems exactly, so a change to one
                // placeholder's look needs the same change in the other. The visible bar is
                // smallShimmerHeight minus shimmerBottomSpace, because the padding sits inside the
                // fixed height.
                Box(
                    modifier = Modifier
                        .height(UiKitDimensions.smallShimmerHeight)
                        .padding(
                            start = currentSpacing().horizontalPadding,
                            end = currentSpacing().horizontalPadding,
                            bottom = UiKitDimensions.shimmerBottomSpace
                        )
                        .fillMaxWidth()
                        .clip(roundedShape(UiKitDimensions.shimmerRadius))
                        .shimmer(rememberShimmerStyle())
                )
            }
            2 -> {
                // Medium bar; the padding is again taken from inside mediumShimmerHeight.
                Box(
                    modifier = Modifier
                        .height(UiKitDimensions.mediumShimmerHeight)
                        .padding(
                            start = currentSpacing().horizontalPadding,
                            end = currentSpacing().horizontalPadding,
                            bottom = UiKitDimensions.shimmerBottomSpace
                        )
                        .fillMaxWidth()
                        .clip(roundedShape(UiKitDimensions.shimmerRadius))
                        .shimmer(rememberShimmerStyle())
                )
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here. A list of six items therefore ends
                // with three identical large bars.
                Box(
                    modifier = Modifier
                        .height(UiKitDimensions.largeShimmerHeight)
                        .padding(
                            start = currentSpacing().horizontalPadding,
                            end = currentSpacing().horizontalPadding,
                            bottom = UiKitDimensions.shimmerBottomSpace
                        )
                        .fillMaxWidth()
                        .clip(roundedShape(UiKitDimensions.shimmerRadius))
                        .shimmer(rememberShimmerStyle())
                )
            }
        }
    }
