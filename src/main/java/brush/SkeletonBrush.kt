/*
 * Builds the animated brush for skeleton placeholders: an infinite transition slides a gradient
 * window along the x axis, and the window restarts from the start on each cycle.
 */
package brush

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import shimmerstyle.rememberShimmerStyle

/** The brush of a skeleton placeholder: the UI kit's shimmer colours, their highlight moving across. */
@Composable
fun skeletonBrush(): Brush {
    val style = rememberShimmerStyle()
    // The sweep runs linearly from 0 to 1000 px over the style's duration, then jumps back to 0
    // because of RepeatMode.Restart.
    val sweep = rememberInfiniteTransition(label = "skeleton").animateFloat(
        initialValue = 0f, targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(style.durationMillis, easing = LinearEasing), RepeatMode.Restart), label = "sweep",
    )
    // The gradient spans the 300 px ending at the sweep. At sweep 500 it runs from x 200 to 500
    // with the highlight at 350; past either end the base colour is clamped.
    return Brush.linearGradient(listOf(style.baseColor, style.highlightColor, style.baseColor),
        start = Offset(sweep.value - 300f, 0f), end = Offset(sweep.value, 0f))
}
