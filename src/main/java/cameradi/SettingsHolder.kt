package cameradi

import org.melvorix.camera.impl.presentation.CameraViewModel
import org.melvorix.ui_common.viewmodel.core.AssistedViewModelFactory

/** Holds the camera screen's view-model factory type. */
interface SettingsHolder {
    /** Makes the camera screen's view model. */
    fun interface Factory : AssistedViewModelFactory.Creator<CameraViewModel>
}
