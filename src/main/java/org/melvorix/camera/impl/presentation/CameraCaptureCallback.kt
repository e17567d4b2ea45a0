/*
 * Receives CameraX capture results: on success it rotates the image upright on the capture's
 * thread, then posts the bitmap or the failure to the main thread for the fragment's
 * CameraViewModel.
 */
package org.melvorix.camera.impl.presentation

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Turns a captured image into an upright bitmap (on the capture's thread) and hands it, or the
 * capture's failure, to [fragment]'s camera view model on the main thread.
 */
class CameraCaptureCallback(private val fragment: Fragment) : ImageCapture.OnImageCapturedCallback() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCaptureSuccess(image: ImageProxy) {
        // use closes the ImageProxy even if conversion throws; runCatching keeps that failure so
        // it ends in onCaptureError.
        val bitmap = runCatching { image.use { upright(it.toBitmap(), it.imageInfo.rotationDegrees) } }
        mainHandler.post {
            // Looked up when the post runs, giving the same view model the fragment uses.
            val viewModel = ViewModelProvider(fragment)[CameraViewModel::class.java]
            bitmap.fold(viewModel::onPictureTaken) { viewModel.onCaptureError() }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        mainHandler.post { ViewModelProvider(fragment)[CameraViewModel::class.java].onCaptureError() }
    }

    private fun upright(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        // No rotation returns the same bitmap without a copy.
        if (rotationDegrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        // A 90-degree turn of a 4000x3000 bitmap gives 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
