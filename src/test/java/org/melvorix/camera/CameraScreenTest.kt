package org.melvorix.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import backend.BackendServer
import cameradevice.StandInCamera
import fragmentresults.listenResult
import java.io.File
import org.melvorix.camera.api.presentation.models.CameraResult
import resultkeys.CameraResultKey
import testing.waitFor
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

    @Test
    fun theCameraScreenTakesAPictureFromTheDeviceAndHandsBackItsFile() {
        StandInCamera.install()
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val activity = controller.get()
        var answer: Result<CameraResult>? = null
        activity.supportFragmentManager.listenResult(CameraResultKey(), activity) { answer = it }
        val screen = CameraFragment.newInstance(QualityType.HIGH)
        screen.show(activity.supportFragmentManager, "camera")
        waitFor("the camera permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // the back camera streams, the shutter takes a photo, and apply keeps it
        waitFor("the camera to stream") { screen.binding.flashlightButton.isClickable }
        screen.binding.takePhotoButton.performClick()
        waitFor("the photo's preview") { screen.binding.capturePreviewContainer.visibility == View.VISIBLE }
        screen.binding.applyButton.performClick()
        waitFor("the camera's answer") { answer != null }

        val photo = answer!!.getOrThrow()
        assertTrue(photo.uri.startsWith("content://${activity.packageName}.provider/"))
        val pixels = BitmapFactory.decodeFile(File(photo.path).path)
        val centre = pixels.getPixel(pixels.width / 2, pixels.height / 2)
        // the back lens's photo: the stand-in's back colour, give or take the JPEG's loss
        assertTrue(Math.abs(Color.green(centre) - Color.green(StandInCamera.BACK_COLOR)) < 12)
        assertTrue(Math.abs(Color.red(centre) - Color.red(StandInCamera.BACK_COLOR)) < 12)
        controller.pause().stop().destroy()
    }
}
