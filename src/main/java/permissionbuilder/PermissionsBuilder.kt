package permissionbuilder

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Starts a permission request for [permissions] from [fragment]. */
fun permissionsBuilder(fragment: Fragment, vararg permissions: String): PermissionsBuilder =
    PermissionsBuilder(fragment, permissions.toList())

/** Builds a [PermissionRequest]. */
class PermissionsBuilder(private val fragment: Fragment, private val permissions: List<String>) {
    fun build(): PermissionRequest = PermissionRequest(fragment, permissions)
}

/**
 * Asks for permissions: when all are granted already the listeners hear so at once, otherwise the
 * system asks the user through a headless child fragment, and the listeners hear the answer.
 */
class PermissionRequest(private val fragment: Fragment, private val permissions: List<String>) {

    /** Hears whether all the permissions were granted. */
    fun interface Listener {
        fun onPermissionsResult(granted: Boolean)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun send() {
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            deliver(true)
            return
        }
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionFragment)?.let { manager.beginTransaction().remove(it).commitNow() }
        manager.beginTransaction().add(PermissionFragment().also { it.request = this }, TAG).commitNow()
    }

    internal fun askedPermissions(): Array<String> = permissions.toTypedArray()

    internal fun deliver(granted: Boolean) {
        listeners.toList().forEach { it.onPermissionsResult(granted) }
    }

    /** The headless fragment that asks the system for the permissions and reports the answer once. */
    class PermissionFragment : Fragment() {
        internal var request: PermissionRequest? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            request?.deliver(result.isNotEmpty() && result.values.all { it })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onStart() {
            super.onStart()
            val asked = request?.askedPermissions() ?: return
            if (!isRemoving) launcher.launch(asked)
        }
    }

    private companion object {
        const val TAG = "PermissionRequest"
    }
}
