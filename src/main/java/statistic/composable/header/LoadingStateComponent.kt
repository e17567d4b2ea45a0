/*
 * Draws a loading placeholder as a column of three skeleton-brushed bars: a wide bar, a title bar,
 * then another wide bar. Modifier order decides each bar's inset and its outer spacing.
 */
package statistic.composable.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import brush.skeletonBrush
import dimens.AppDimens
import dimensions.currentSpacing
import skeleton.skeleton

@Composable
internal fun LoadingStateComponent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Padding comes after height, so the horizontal spacing insets the bar inside the full
        // width. The clip then rounds only the inset area the skeleton paints.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.skeletonHeight)
                .padding(horizontal = currentSpacing().horizontalPadding)
                .clip(RoundedCornerShape(AppDimens.skeletonRadius))
                .skeleton(skeletonBrush())
        )

        // Vertical padding is applied before height, so the row takes the title height plus
        // spacing above and below, while only the inner area is clipped and painted. It has no
        // horizontal inset and spans the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.spaceSmall)
                .height(AppDimens.skeletonTitleHeight)
                .clip(RoundedCornerShape(AppDimens.skeletonTitleRadius))
                .skeleton(skeletonBrush())
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.skeletonHeight)
                .padding(horizontal = currentSpacing().horizontalPadding)
                .clip(RoundedCornerShape(AppDimens.skeletonRadius))
                .skeleton(skeletonBrush())
        )
    }
}
