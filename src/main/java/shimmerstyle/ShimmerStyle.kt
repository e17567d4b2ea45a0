package shimmerstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** How a loading shimmer looks: the base and highlight colours and one sweep's length. */
class ShimmerStyle(val baseColor: Color, val highlightColor: Color, val durationMillis: Int)

/** The UI kit's shimmer: a light sweep over a dark grey in 1.2 s. */
@Composable
fun rememberShimmerStyle(): ShimmerStyle = remember { ShimmerStyle(Color(0xFF2B2F36), Color(0xFF4A505A), 1200) }
