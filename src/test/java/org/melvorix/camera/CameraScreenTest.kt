package org.melvorix.camera

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.camera.api.presentation.models.QualityType
import org.melvorix.camera.impl.presentation.CameraFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    private fun idleUntil(condition: () -> Boolean) = waitFor(seconds = 15, condition = condition)

    @Test
    fun theCameraScreenAsksForTheCameraAndARefusalShowsTheSettingsDialog() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = CameraFragment.newInstance(QualityType.HIGH)
        // the screen is injected through the app's component providers and asks for the permission
        screen.show(activity.supportFragmentManager, "camera")
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertEquals(View.VISIBLE, screen.binding.prepareCameraImage.visibility)

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { screen.childFragmentManager.findFragmentByTag("ActionDialogManager:REQUEST_KEY_PERMISSION_DIALOG") != null }
        assertNotNull(screen.childFragmentManager.findFragmentByTag("ActionDialogManager:REQUEST_KEY_PERMISSION_DIALOG"))
    }
}
