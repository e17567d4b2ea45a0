package org.melvorix.camera.impl.presentation

import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.ui_common.utils.flows.createEventFlow
import router.Router
import uistates.CameraUiState
import uistates.SingleEvent
import uistates.ViewState

/** What the photo preview shows: the captured photo, or the frozen frame while a capture runs. */
data class PreviewState(
    val capturedPreviewVisible: Boolean = false,
    val capturedImage: Bitmap? = null,
    val temporaryPreviewVisible: Boolean = false,
)

/** The camera controls: flash mode with its icon, zoom, and which controls are shown and clickable. */
data class ControlsState(
    val flashMode: Int = ImageCapture.FLASH_MODE_OFF,
    val flashlightIcon: Int = R.drawable.ic_camera_flash_off,
    val zoom: Float = 1f,
    val selectedZoomPosition: Int = 0,
    val zoomClickable: Boolean = false,
    val switchCameraClickable: Boolean = false,
    val flashlightClickable: Boolean = false,
    val zoomVisible: Boolean = true,
    val switchCameraVisible: Boolean = false,
    val flashlightVisible: Boolean = true,
    val bottomBarVisible: Boolean = true,
)

/** How the device is turned: the [rotation] (a Surface.ROTATION_* value) and the angle the controls turn to. */
data class ControlsOrientationState(val rotation: Int, val degrees: Float)

/**
 * The camera screen's state: permission, camera choice (back first), binding, zoom, flash, the
 * capture and its preview with apply or cancel, and the cover shown while the camera starts.
 * The photo is kept at most [previewSize] large.
 */
class CameraViewModel(
    private val router: Router,
    private val dispatchers: CoroutineDispatchers,
    private val previewSize: Size,
) : ViewModel() {

    private val viewState = MutableStateFlow<ViewState>(ViewState.RequestPermission)
    private val cameraState = MutableStateFlow<CameraUiState>(CameraUiState.Loading)
    private val previewState = MutableStateFlow(PreviewState())
    private val controlsState = MutableStateFlow(ControlsState())
    private val controlsOrientationState = MutableStateFlow(ControlsOrientationState(Surface.ROTATION_0, 0f))
    private val coverContent = MutableStateFlow<Bitmap?>(null)
    private val singleEvent = createEventFlow<SingleEvent>()

    private var lensFacings: List<Int> = emptyList()
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    fun getViewState(): Flow<ViewState> = viewState
    fun getCameraState(): Flow<CameraUiState> = cameraState
    fun getPreviewState(): Flow<PreviewState> = previewState
    fun getControlsState(): Flow<ControlsState> = controlsState
    fun getControlsOrientationState(): Flow<ControlsOrientationState> = controlsOrientationState
    fun getCoverContent(): StateFlow<Bitmap?> = coverContent.asStateFlow()
    fun getSingleEvent(): Flow<SingleEvent> = singleEvent

    /** Shows [bitmap] as the cover; no frame leaves the cover as it is. */
    fun updateCover(bitmap: Bitmap?) {
        if (bitmap != null) coverContent.value = bitmap
    }

    fun onPermissionGranted() {
        viewState.value = ViewState.InitCameraProvider
    }

    fun onPermissionDenied() {
        emit(SingleEvent.ShowPermissionDialog)
    }

    /** Keeps the lenses of [cameras]; the back one is used first. No camera is an error. */
    fun onCamerasAvailable(cameras: List<CameraInfo>) {
        lensFacings = cameras.map { it.lensFacing }.filter { it != CameraSelector.LENS_FACING_UNKNOWN }.distinct()
        if (lensFacings.isEmpty()) {
            onCameraError()
            return
        }
        if (lensFacing !in lensFacings) lensFacing = lensFacings.first()
        controlsState.update { it.copy(switchCameraVisible = lensFacings.size > 1) }
        viewState.value = ViewState.StartCamera
    }

    /** The preview is set up: bind the chosen camera. */
    fun onCameraStarted() {
        bindCurrentCamera()
    }

    /** The preview streams: controls become usable and the cover takes the running frame. */
    fun onPreviewStreaming() {
        cameraState.value = CameraUiState.Ready
        controlsState.update {
            it.copy(zoomClickable = true, switchCameraClickable = true, flashlightClickable = true)
        }
        emit(SingleEvent.UpdateCover)
    }

    fun onCameraError() {
        cameraState.value = CameraUiState.Loading
        emit(SingleEvent.ShowCameraUnavailableDialog)
    }

    fun onZoomSelected(position: Int) {
        val ratio = ZOOM_RATIOS.getOrNull(position) ?: return
        controlsState.update { it.copy(zoom = ratio, selectedZoomPosition = position) }
    }

    /** Goes to the other lens, back to the first zoom step. */
    fun onSwitchCameraClick() {
        if (lensFacings.size < 2) return
        lensFacing = lensFacings[(lensFacings.indexOf(lensFacing) + 1) % lensFacings.size]
        controlsState.update {
            it.copy(zoom = ZOOM_RATIOS.first(), selectedZoomPosition = 0, switchCameraClickable = false)
        }
        bindCurrentCamera()
    }

    /** Flash goes off, auto, on and off again. */
    fun onFlashlightClick() {
        controlsState.update {
            when (it.flashMode) {
                ImageCapture.FLASH_MODE_OFF -> it.copy(flashMode = ImageCapture.FLASH_MODE_AUTO, flashlightIcon = R.drawable.ic_camera_flash_auto)
                ImageCapture.FLASH_MODE_AUTO -> it.copy(flashMode = ImageCapture.FLASH_MODE_ON, flashlightIcon = R.drawable.ic_camera_flash_on)
                else -> it.copy(flashMode = ImageCapture.FLASH_MODE_OFF, flashlightIcon = R.drawable.ic_camera_flash_off)
            }
        }
    }

    /** Freezes the frame and captures; the controls wait until the capture ends. Only a ready camera captures. */
    fun onTakePhotoClick() {
        if (cameraState.value != CameraUiState.Ready || previewState.value.temporaryPreviewVisible) return
        setControlsEnabled(false)
        previewState.value = PreviewState(temporaryPreviewVisible = true)
        emit(SingleEvent.TakePicture)
    }

    /** The capture gave [bitmap] (off the main thread): it is shown, scaled to the preview size, for apply or cancel. */
    fun onPictureTaken(bitmap: Bitmap) {
        viewModelScope.launch(dispatchers.default) {
            val photo = scaleToPreview(bitmap)
            previewState.value = PreviewState(capturedPreviewVisible = true, capturedImage = photo)
            controlsState.update { it.copy(zoomVisible = false, switchCameraVisible = false, flashlightVisible = false, bottomBarVisible = false) }
        }
    }

    fun onCaptureError() {
        previewState.value = PreviewState()
        setControlsEnabled(true)
        emit(SingleEvent.ShowCaptureErrorDialog)
    }

    /** Apply saves the shown photo; cancel goes back to the camera. */
    fun onPreviewDecision(apply: Boolean) {
        val photo = previewState.value.capturedImage
        if (apply && photo != null) {
            emit(SingleEvent.SaveImage(photo, "$FILE_PREFIX${System.currentTimeMillis()}.jpg"))
            return
        }
        previewState.value = PreviewState()
        controlsState.update {
            it.copy(zoomVisible = true, switchCameraVisible = lensFacings.size > 1, flashlightVisible = true, bottomBarVisible = true)
        }
        setControlsEnabled(true)
    }

    fun onSaveImageError() {
        emit(SingleEvent.ShowSavingErrorDialog)
    }

    /** The device turned to [degrees] (0, 90, 180 or 270): the photo's rotation and the controls follow. */
    fun onOrientationChanged(degrees: Int) {
        val rotation = when (degrees) {
            90 -> Surface.ROTATION_270
            180 -> Surface.ROTATION_180
            270 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        controlsOrientationState.value = ControlsOrientationState(rotation, -degrees.toFloat())
    }

    /** The screen stopped: the camera is let go, so the next start checks the permission again. */
    fun onViewStopped() {
        cameraState.value = CameraUiState.Loading
        viewState.value = ViewState.RequestPermission
        setControlsEnabled(false)
    }

    private fun bindCurrentCamera() {
        cameraState.value = CameraUiState.Bind(CameraSelector.Builder().requireLensFacing(lensFacing).build())
    }

    private fun setControlsEnabled(enabled: Boolean) {
        controlsState.update {
            it.copy(zoomClickable = enabled, switchCameraClickable = enabled, flashlightClickable = enabled)
        }
    }

    private fun scaleToPreview(bitmap: Bitmap): Bitmap {
        val scale = minOf(1f, previewSize.width.toFloat() / bitmap.width, previewSize.height.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun emit(event: SingleEvent) {
        singleEvent.tryEmit(event)
    }

    private companion object {
        val ZOOM_RATIOS = listOf(1f, 2f, 3f)
        const val FILE_PREFIX = "photo_"
    }
}
