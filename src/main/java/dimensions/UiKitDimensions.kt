package dimensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.Spacing
import dimens.spacing

/** Sizes of the UI kit's loading shimmers: rows of three heights and chips. */
object UiKitDimensions {
    val smallShimmerHeight: Dp = 16.dp
    val mediumShimmerHeight: Dp = 40.dp
    val largeShimmerHeight: Dp = 120.dp
    val shimmerRadius: Dp = 8.dp
    val shimmerRowSpace: Dp = 8.dp
    val shimmerBottomSpace: Dp = 8.dp
    val shimmerChipWidth: Dp = 72.dp
    val shimmerChipHeight: Dp = 32.dp
    val shimmerChipRadius: Dp = 16.dp
}

/** The spacing of the screen in force; the same as [dimens.spacing]. */
@Composable
@ReadOnlyComposable
fun currentSpacing(): Spacing = spacing()
