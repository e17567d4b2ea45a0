package uistates

import android.graphics.Bitmap
import androidx.camera.core.CameraSelector

/** What the camera screen must do next to get a running camera. */
sealed interface ViewState {
    /** Ask for (or check) the camera permission. */
    data object RequestPermission : ViewState

    /** The permission is there: get the camera provider and its cameras. */
    data object InitCameraProvider : ViewState

    /** A camera is known: set up the preview and start it. */
    data object StartCamera : ViewState
}

/** The state of the bound camera. */
sealed interface CameraUiState {
    /** No picture yet: the cover is shown. */
    data object Loading : CameraUiState

    /** The preview streams: the cover goes away. */
    data object Ready : CameraUiState

    /** Bind the use cases to the camera that [cameraSelector] picks. */
    data class Bind(val cameraSelector: CameraSelector) : CameraUiState
}

/** One-off things the camera screen does once. */
sealed interface SingleEvent {
    /** Save [bitmap] (the photo the user applied) under [fileName]. */
    data class SaveImage(val bitmap: Bitmap, val fileName: String) : SingleEvent

    /** Capture a photo now. */
    data object TakePicture : SingleEvent

    data object ShowPermissionDialog : SingleEvent

    data object ShowCameraUnavailableDialog : SingleEvent

    data object ShowCaptureErrorDialog : SingleEvent

    data object ShowSavingErrorDialog : SingleEvent

    /** Take the current preview frame as the cover. */
    data object UpdateCover : SingleEvent
}
