/*
 * Covers the camera screen in three cases. In the first it is opened directly and refused the
 * CAMERA permission. In the second it is reached from the verification row of the settings account
 * tab for an unverified user and takes a photo. In the third, the same row for a verified user
 * opens no camera at all. Permission prompts are answered by reading the shadow activity's last
 * requested permission and passing a denied or granted result to onRequestPermissionsResult. Each
 * test ends with close, which drains the main looper both before and after the activity is
 * destroyed.
 */
package org.melvorix.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import backend.BackendServer
import backend.Json
import backend.Store
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import java.time.Duration
import testing.findRow
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.tapRow
import testing.texts
import testing.waitForValue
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
import org.robolectric.android.controller.ActivityController
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CameraScreenTest {

    /**
     * Like waitFor, but with a 15-second limit. Only the first test uses it; the others use
     * waitFor with a description.
     */
    private fun idleUntil(condition: () -> Boolean) = waitFor(seconds = 15, condition = condition)

    /** Closes the activity; what its screens queue on the way runs here, not left (Compose's dispatch too) to the next test. */
    private fun close(controller: ActivityController<ApplicationActivity>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        // The second idle runs the work that destroy itself posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theCameraScreenAsksForTheCameraAndARefusalShowsTheSettingsDialog() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val activity = controller.get()
        // The screen is created with QualityType.HIGH and shown as a dialog fragment on the
        // activity's own fragment manager.
        val screen = CameraFragment.newInstance(QualityType.HIGH)
        // the screen is injected through the app's component providers and asks for the permission
        screen.show(activity.supportFragmentManager, "camera")
        // lastRequestedPermission stays null until the screen has asked, so the wait ends at the
        // first request.
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // While the permission is still pending, the prepareCameraImage view is visible.
        assertEquals(View.VISIBLE, screen.binding.prepareCameraImage.visibility)

        // The request's own code and permissions are passed back so the activity routes the denial
        // to the screen that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The dialog's tag is "ActionDialogManager:" followed by the request key, and it is looked
        // up in the screen's child fragment manager. Its presence shows that the refusal led to
        // the settings dialog.
        idleUntil { screen.childFragmentManager.findFragmentByTag("ActionDialogManager:REQUEST_KEY_PERMISSION_DIALOG") != null }
        assertNotNull(screen.childFragmentManager.findFragmentByTag("ActionDialogManager:REQUEST_KEY_PERMISSION_DIALOG"))
        close(controller)
    }

    @Test
    fun theCameraScreenTakesAPictureFromTheDeviceAndHandsBackItsFile() {
        // Installed first, ahead of the back end, the sign-in and the activity whose screen later
        // opens the camera.
        StandInCamera.install()
        BackendServer.start()
        signIn(UNVERIFIED_USER)
        // the settings link, then the account tab's verification row of a user not verified yet
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val activity = controller.get()
        // The listener is registered on the activity's fragment manager, with the activity as
        // lifecycle owner, before the row is tapped. This way the result delivered when apply is
        // pressed is caught in answer.
        var answer: Result<CameraResult>? = null
        activity.supportFragmentManager.listenResult(CameraResultKey(), activity) { answer = it }
        val tabs = settingsTabs(activity)
        // For an unverified user the row shows its title and the "Not verified" state.
        assertEquals(listOf("Verification", "Not verified"), tabs.findRow("Verification").texts())
        tabs.tapRow("Verification")
        // waitForValue keeps polling until the lookup by SettingsTabsFragment.CAMERA_TAG finds a
        // CameraFragment, then returns that fragment.
        val screen = waitForValue("the camera screen") {
            activity.supportFragmentManager.findFragmentByTag(SettingsTabsFragment.CAMERA_TAG) as? CameraFragment
        }
        waitFor("the camera permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // the back camera streams, the shutter takes a photo, and apply keeps it
        waitFor("the camera to stream") { screen.binding.flashlightButton.isClickable }
        screen.binding.takePhotoButton.performClick()
        waitFor("the photo's preview") { screen.binding.capturePreviewContainer.visibility == View.VISIBLE }
        screen.binding.applyButton.performClick()
        waitFor("the camera's answer") { answer != null }

        // getOrThrow rethrows a failed result, so a failed capture fails the test here.
        val photo = answer!!.getOrThrow()
        // The returned uri must sit under the app's own package provider authority.
        assertTrue(photo.uri.startsWith("content://${activity.packageName}.provider/"))
        val pixels = BitmapFactory.decodeFile(File(photo.path).path)
        // The pixel is sampled from the centre of the decoded file. JPEG compression shifts
        // channel values, so the green and red channels are compared with a tolerance of 12 each.
        val centre = pixels.getPixel(pixels.width / 2, pixels.height / 2)
        // the back lens's photo: the stand-in's back colour, give or take the JPEG's loss
        assertTrue(Math.abs(Color.green(centre) - Color.green(StandInCamera.BACK_COLOR)) < 12)
        assertTrue(Math.abs(Color.red(centre) - Color.red(StandInCamera.BACK_COLOR)) < 12)
        close(controller)
    }

    @Test
    fun aVerifiedUsersVerificationRowOpensNoCamera() {
        BackendServer.start()
        // A profile with state true is added before sign-in, so the account tab reads this user as
        // verified.
        Store.list("user", "profiles").add(Json.obj("userId" to VERIFIED_USER, "state" to true))
        signIn(VERIFIED_USER)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val tabs = settingsTabs(controller.get())
        assertEquals(listOf("Verification", "Verified"), tabs.findRow("Verification").texts())

        tabs.tapRow("Verification")
        // The test idles for a fixed 100 ms instead of waiting, because the expected outcome is an
        // absence and there is nothing to poll for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(SettingsTabsFragment.CAMERA_TAG))
        close(controller)
    }

    private companion object {
        const val UNVERIFIED_USER = 7760L
        const val VERIFIED_USER = 7761L
    }
}
