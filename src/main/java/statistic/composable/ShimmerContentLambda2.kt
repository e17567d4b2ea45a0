/*
 * Draws a loading placeholder for a lazy list one item at a time, choosing the shape by index.
 * Item 0 is a row of chips, items 1 and 2 are small and medium full-width bars, and every other
 * index gives a large bar. The caller's item count decides how many large bars appear: with five
 * items, indices 3 and 4 are both large bars.
 */
package statistic.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimensions.UiKitDimensions
import dimensions.currentSpacing
import shapes.roundedShape
import shimmer.shimmer
import shimmerstyle.rememberShimmerStyle

internal val drawShimmerItems: @Composable LazyItemScope.(Int) -> Unit =
    { index: Int ->
        when (index) {
            // The row has only start padding, so it runs to the right edge and chips past the
            // screen width are cut off. LazyRow composes only those chips that fit.
            0 -> {
                // A non-scrollable row of six shimmer placeholders
                LazyRow(
                    modifier = Modifier.padding(
                        start = currentSpacing().horizontalPadding,
                        top = UiKitDimensions.shimmerRowSpace,
                        bottom = UiKitDimensions.shimmerRowSpace
                    ),
                    horizontalArrangement = Arrangement.spacedBy(UiKitDimensions.shimmerRowSpace),
                    userScrollEnabled = false
                ) {
                    // The count is fixed at six whatever the screen width, and each chip ignores
                    // its index.
                    items(6, itemContent = ShimmerContentComposables.shimmerLambda1)
                }
            }
            1 -> {
                // height is applied before padding, so the bottom padding is taken from inside the
                // fixed height. The visible bar is smallShimmerHeight minus shimmerBottomSpace
                // tall. clip and shimmer follow the padding, so only that inner area is rounded
                // and animated.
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
            // Same chain as item 1, with mediumShimmerHeight, so the visible bar is
            // mediumShimmerHeight minus shimmerBottomSpace.
            2 -> {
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
                // Reached for every index other than 0, 1 and 2, so any extra items the caller
                // requests repeat this large bar.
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
