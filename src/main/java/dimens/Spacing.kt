package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The horizontal spacing of screens: content, balance headers and list insets. */
@Immutable
data class Spacing(
    val large: Dp = 16.dp,
    val contentHorizontal: Dp = 16.dp,
    val balanceHorizontal: Dp = 12.dp,
    val horizontalPadding: Dp = 16.dp,
)

private val defaultSpacing = Spacing()

/** The spacing of the screen in force. */
@Composable
@ReadOnlyComposable
fun spacing(): Spacing = defaultSpacing
