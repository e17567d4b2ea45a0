package dravenor.editevent.dagger

import androidx.lifecycle.SavedStateHandle
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventViewModel
import router.Router

/** Makes the edit-event screen's view model for its saved state and the router it closes through. */
interface ViewModelCreator {
    fun createViewModel(handle: SavedStateHandle, router: Router): EditEventViewModel
}
