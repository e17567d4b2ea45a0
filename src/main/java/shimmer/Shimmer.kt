/*
 * Provides a Compose modifier that paints a moving three-stop gradient. An infinite transition
 * drives a value from 0 to 1000 over the style's duration, and on each frame the gradient's
 * highlight band is placed at that value.
 */
package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import shimmerstyle.ShimmerStyle

/** Fills this with [style]'s highlight sweeping over its base colour, again and again. */
fun Modifier.shimmer(style: ShimmerStyle): Modifier = composed {
    // Linear easing with Restart moves the band at a steady speed, then jumps it back to 0 once it
    // reaches 1000.
    val sweep = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f, targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(style.durationMillis, easing = LinearEasing), RepeatMode.Restart), label = "sweep",
    )
    // The band covers the 300 px before sweep; at 600, for example, it runs from x 300 to 600.
    // Outside the band the brush clamps to the base colour.
    background(Brush.linearGradient(listOf(style.baseColor, style.highlightColor, style.baseColor),
        start = Offset(sweep.value - 300f, 0f), end = Offset(sweep.value, 0f)))
}
