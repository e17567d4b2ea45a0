package resultkeys

import fragmentresults.ResultKey
import org.melvorix.camera.api.presentation.models.CameraResult

/** The fragment result under which the camera screen answers: the saved photo, or the failure. */
class CameraResultKey : ResultKey<Result<CameraResult>>("CAMERA_RESULT_KEY")
