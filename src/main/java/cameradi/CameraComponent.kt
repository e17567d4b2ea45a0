package cameradi

import android.util.Size
import androidx.lifecycle.SavedStateHandle
import components.ComponentBase
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import javax.inject.Provider
import org.melvorix.camera.impl.presentation.CameraFragment
import org.melvorix.camera.impl.presentation.CameraFragment_MembersInjector
import org.melvorix.camera.impl.presentation.CameraViewModel
import org.melvorix.camera.impl.presentation.CameraViewModelFactory
import router.Router

/** What the camera feature takes from the app; it makes the camera screen's graph for a preview size. */
interface CameraComponentDependencies : ComponentBase {
    fun create(previewSize: Size): CameraComponent
}

/** The camera screen's graph: it injects the screen. */
interface CameraComponent {
    fun inject(fragment: CameraFragment)

    /** The view-model factory the screen is injected with. */
    interface SettingsHolder : cameradi.SettingsHolder.Factory
}

/** Makes the camera screen's graph from the app's router, dispatchers and dialogs. */
class CameraComponentDependenciesImpl(
    private val router: () -> Router,
    private val dispatchers: CoroutineDispatchers,
    private val actionDialogManager: ActionDialogManager,
) : CameraComponentDependencies {

    override fun create(previewSize: Size): CameraComponent {
        val factory = CameraViewModelFactory.create(Provider { dispatchers }, Provider { previewSize })
        val settingsHolder = object : CameraComponent.SettingsHolder {
            override fun create(savedStateHandle: SavedStateHandle): CameraViewModel = factory.createViewModel(router())
        }
        val injector = CameraFragment_MembersInjector(Provider { actionDialogManager }, Provider { settingsHolder })
        return object : CameraComponent {
            override fun inject(fragment: CameraFragment) = injector.injectMembers(fragment)
        }
    }
}
