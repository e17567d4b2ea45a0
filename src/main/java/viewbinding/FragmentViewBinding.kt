package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** The fragment's view bound by [bind], made again for each view the fragment gets. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(bind: (android.view.View) -> T): ReadOnlyProperty<Fragment, T> {
    var cached: Pair<android.view.View, T>? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        cached?.takeIf { it.first === view }?.second ?: bind(view).also { cached = view to it }
    }
}
