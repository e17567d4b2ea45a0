/*
 * Draws one fixed-size, rounded shimmer chip as a lazy-list item. The index is ignored, so every
 * item looks the same. It fills the six-chip placeholder row of drawShimmerItems.
 */
package statistic.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimensions.UiKitDimensions
import shapes.roundedShape
import shimmer.shimmer
import shimmerstyle.rememberShimmerStyle

/**
 * clip comes before shimmer, so the animated highlight is painted only inside the rounded chip
 * shape.
 */
internal val drawShimmerItem: @Composable LazyItemScope.(Int) -> Unit =
    { _: Int ->
        Box(
            modifier = Modifier
                .size(
                    width = UiKitDimensions.shimmerChipWidth,
                    height = UiKitDimensions.shimmerChipHeight
                )
                .clip(roundedShape(UiKitDimensions.shimmerChipRadius))
                .shimmer(rememberShimmerStyle())
        )
    }
