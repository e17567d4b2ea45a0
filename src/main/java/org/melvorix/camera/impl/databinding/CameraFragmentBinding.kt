/*
 * Holds the camera screen's views in the ViewBinding shape: inflate loads camera_fragment and bind
 * looks up each view by id once, so the camera fragment reads them as fields.
 */
package org.melvorix.camera.impl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import org.example.client.R
import org.melvorix.camera.impl.presentation.ZoomSegmentGroup

/** The views of the camera screen (camera_fragment). */
class CameraFragmentBinding private constructor(
    private val rootView: View,
    val previewView: PreviewView,
    val prepareCameraImage: ImageView,
    val temporaryPreviewImage: ImageView,
    val zoomGroup: ZoomSegmentGroup,
    val switchCameraButton: ImageView,
    val flashlightButton: ImageView,
    val backButton: ImageView,
    val cameraControlsBottomBar: View,
    val takePhotoButton: ImageView,
    val capturePreviewContainer: View,
    val capturePreviewImage: ImageView,
    val applyButton: ImageView,
    val cancelButton: ImageView,
) : ViewBinding {
    /**
     * The layout's top view, which the fragment returns as its view.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent and attachToParent true, the view is inflated but added nowhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CameraFragmentBinding =
            bind(inflater.inflate(R.layout.camera_fragment, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * requireViewById throws when an id is missing, so a layout without any of these views
         * fails here. The arguments follow the constructor's order.
         */
        @JvmStatic
        fun bind(view: View) = CameraFragmentBinding(
            view,
            ViewCompat.requireViewById(view, R.id.previewView),
            ViewCompat.requireViewById(view, R.id.prepareCameraImage),
            ViewCompat.requireViewById(view, R.id.temporaryPreviewImage),
            ViewCompat.requireViewById(view, R.id.zoomGroup),
            ViewCompat.requireViewById(view, R.id.switchCameraButton),
            ViewCompat.requireViewById(view, R.id.flashlightButton),
            ViewCompat.requireViewById(view, R.id.backButton),
            ViewCompat.requireViewById(view, R.id.cameraControlsBottomBar),
            ViewCompat.requireViewById(view, R.id.takePhotoButton),
            ViewCompat.requireViewById(view, R.id.capturePreviewContainer),
            ViewCompat.requireViewById(view, R.id.capturePreviewImage),
            ViewCompat.requireViewById(view, R.id.applyButton),
            ViewCompat.requireViewById(view, R.id.cancelButton),
        )
    }
}
