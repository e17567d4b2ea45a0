package navigationbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.melvorix.uikit.components.toolbar.statical.DSNavigationBarStatic

/** The UI kit's static navigation bar in Compose; [update] sets it up after each recomposition. */
@Composable
fun NavigationBarStatic(
    modifier: Modifier = Modifier,
    update: (DSNavigationBarStatic) -> Unit,
) {
    AndroidView(factory = ::DSNavigationBarStatic, modifier = modifier, update = update)
}
