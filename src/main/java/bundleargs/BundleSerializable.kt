/*
 * Keeps a fragment property as a Serializable in the fragment's arguments bundle and reads it back
 * with an unchecked cast.
 */
package bundleargs

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under [key], so it survives the fragment's re-creation. */
class BundleSerializable<T>(private val key: String) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments
        // A read before any value was stored throws IllegalStateException instead of returning
        // null.
        check(arguments != null && arguments.containsKey(key)) { "No argument $key" }
        return arguments.getSerializable(key) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // A fragment without arguments gets a new bundle here.
        val arguments = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        // A value that is not Serializable fails this cast with ClassCastException.
        arguments.putSerializable(key, value as Serializable)
    }
}
