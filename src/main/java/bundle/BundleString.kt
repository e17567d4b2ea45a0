package bundle

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's text kept in its arguments under [key], so it outlives recreation; [default] while unset. */
class BundleString(private val key: String, private val default: String = "") : ReadWriteProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String = thisRef.arguments?.getString(key, default) ?: default

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putString(key, value)
    }
}
