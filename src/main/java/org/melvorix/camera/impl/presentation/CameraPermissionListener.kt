package org.melvorix.camera.impl.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import permissionbuilder.PermissionRequest

/**
 * Hands the camera permission's answer to [fragment]'s camera view model, once: it leaves
 * [request] after the answer.
 */
class CameraPermissionListener(
    private val request: PermissionRequest,
    private val fragment: Fragment,
) : PermissionRequest.Listener {

    override fun onPermissionsResult(granted: Boolean) {
        request.removeListener(this)
        val viewModel = ViewModelProvider(fragment)[CameraViewModel::class.java]
        if (granted) viewModel.onPermissionGranted() else viewModel.onPermissionDenied()
    }
}
