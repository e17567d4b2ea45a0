package bundle

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's flag kept in its arguments under [key], so it outlives recreation; [default] while unset. */
class BundleBoolean(private val key: String, private val default: Boolean = false) : ReadWriteProperty<Fragment, Boolean> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean = thisRef.arguments?.getBoolean(key, default) ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putBoolean(key, value)
    }
}
