/*
 * Draws a loading placeholder row, with a round shimmering box at each edge and a short rounded
 * chip between them. SpaceBetween spreads them across the full width, and they are centred
 * vertically.
 */
package statistic.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimensions.UiKitDimensions
import dimensions.currentSpacing
import shapes.roundedShape
import shimmer.shimmer
import shimmerstyle.rememberShimmerStyle

/** The two-team header's placeholder: a team logo on each side of the score. */
@Composable
internal fun ShimmerHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentSpacing().horizontalPadding, vertical = UiKitDimensions.shimmerBottomSpace),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shared modifier gives both logos the same square size clipped to a circle, because
        // the corner radius is half the side: a 40dp side gives a 20dp radius.
        val logo = Modifier.size(UiKitDimensions.mediumShimmerHeight).clip(roundedShape(UiKitDimensions.mediumShimmerHeight / 2))
        // Clip comes before shimmer in the chain, so the shimmer is drawn only inside the rounded
        // shape.
        Box(logo.shimmer(rememberShimmerStyle()))
        Box(
            Modifier.width(UiKitDimensions.shimmerChipWidth).height(UiKitDimensions.smallShimmerHeight)
                .clip(roundedShape(UiKitDimensions.shimmerRadius)).shimmer(rememberShimmerStyle())
        )
        // Each box calls rememberShimmerStyle at its own call site, so it keeps its own remembered
        // style.
        Box(logo.shimmer(rememberShimmerStyle()))
    }
}
