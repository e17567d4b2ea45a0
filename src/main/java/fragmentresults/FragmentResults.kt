package fragmentresults

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

/** A fragment result's request key, with the type of the value it carries. */
open class ResultKey<T>(val key: String)

/** Sends [value] as the fragment result of [key]. */
fun <T> FragmentManager.sendResult(key: ResultKey<T>, value: T) {
    setFragmentResult(key.key, bundleOf(VALUE to value as Serializable))
}

/** Hears the fragment results of [key] while [owner] is started. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> FragmentManager.listenResult(key: ResultKey<T>, owner: LifecycleOwner, listener: (T) -> Unit) {
    setFragmentResultListener(key.key, owner) { _, bundle -> listener(bundle.getSerializable(VALUE) as T) }
}

private const val VALUE = "value"
