/*
 * Gives a fragment a binding that is inflated on the first read and cached, then dropped when the
 * view lifecycle it was tied to is destroyed, so a later view gets a fresh inflation.
 */
package viewbinding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, inflated with [inflate] on first read and kept until the fragment's
 * view is destroyed (the next view gets a new one).
 */
fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: inflate(thisRef.layoutInflater).also { created ->
            binding = created
            // Waits for the first non-null view owner and then stops observing; a read before the
            // view exists still inflates, and the clearing is tied to the view that appears next.
            thisRef.viewLifecycleOwnerLiveData.observeForever(object : androidx.lifecycle.Observer<LifecycleOwner?> {
                override fun onChanged(value: LifecycleOwner?) {
                    value ?: return
                    thisRef.viewLifecycleOwnerLiveData.removeObserver(this)
                    value.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            })
        }
    }
