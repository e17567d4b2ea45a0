package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.example.client.R

/**
 * The UI kit's dimensions: the dimension resources of the view-based lists (`size_*`, read with
 * getDimensionPixelSize) and the Compose sizes of hero cards and compact lists.
 */
object Dimens {
    // Dimension resources.
    val size_10: Int = R.dimen.size_10
    val size_36: Int = R.dimen.size_36
    val size_42: Int = R.dimen.size_42
    val size_46: Int = R.dimen.size_46

    // Hero cards: a logo with a countdown under it.
    val timerCornerRadius: Dp = 8.dp
    val timerTextSize: TextUnit = 14.sp

    /** The countdown's size when the normal one doesn't fit on one line. */
    val timerTextSizeSmall: TextUnit = 10.sp
    val logoPadding: Dp = 4.dp
    val logoCornerRadius: Dp = 8.dp

    /** The part of a card's height that the countdown takes under the logo. */
    val cardHeightOffset: Dp = 24.dp
    val cardCornerRadius: Dp = 12.dp
    val iconSpacing: Dp = 4.dp
    val iconSize: Dp = 16.dp
    val listBottomPadding: Dp = 16.dp
    val itemSpacing: Dp = 8.dp

    // Compact lists under a header.
    val listTopCornerRadius: Dp = 16.dp
    val listCornerRadius: Dp = 16.dp
    val errorMaxHeight: Dp = 320.dp
    val errorBottomPadding: Dp = 24.dp
    val contentVerticalPadding: Dp = 8.dp
}
