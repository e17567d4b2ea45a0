package skeleton

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** Paints this as a loading skeleton with [brush]. */
fun Modifier.skeleton(brush: Brush): Modifier = background(brush)
