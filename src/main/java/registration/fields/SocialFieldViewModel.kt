/*
 * Stores the social value from the registration form in the shared state. It mirrors the value to
 * the saved-state handle under "SOCIAL" and recomputes fieldConfigs through excludeField for the
 * SOCIAL type.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationState

class SocialFieldViewModel(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>,
) : RegistrationFieldHandler.BaseSocialFieldViewModel(state) {
    /**
     * A fresh lambda is returned on each read, and the state changes in one update of the shared
     * flow.
     */
    override val socialHandler: (field: FieldParams.Social) -> Unit
        get() = { params ->
            val field = RegistrationFieldType.SOCIAL
            _state.update { registrationState ->
                val fieldsState = registrationState.fields.copy(
                    social = params.param
                ).apply {
                    // Runs inside the update block, so the write repeats if the flow retries the
                    // block.
                    savedStateHandle["SOCIAL"] = social
                }
                // excludeField receives this view model and the SOCIAL type, and its result
                // replaces the whole fieldConfigs value.
                registrationState.copy(
                    fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                    fields = fieldsState,
                )
            }
        }
}
