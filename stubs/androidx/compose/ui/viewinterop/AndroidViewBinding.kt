// Stand-in for the AndroidViewBinding composable of the library androidx.compose.ui:ui-viewbinding,
// which the offline repository of this build doesn't hold: a view binding's root shown in a
// composition through AndroidView, with the library's signature; [update] runs on each recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).also { holder[0] = it }.root },
        modifier = modifier,
        update = { @Suppress("UNCHECKED_CAST") (holder[0] as T).update() },
    )
}
