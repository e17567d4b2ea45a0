package resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The app's icons for Compose screens. */
object IconResources {
    /** The painter of drawable [id]. */
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)
}
