package registration.store

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import registration.state.fields.RegistrationState

/**
 * Where one registration form keeps its [state] (what the field handlers change) and the values
 * that outlive the screen ([savedStateHandle], each under its field's name).
 */
class RegistrationStateStore(val savedStateHandle: SavedStateHandle, initial: RegistrationState) {
    val state = MutableStateFlow(initial)
}
