/*
 * Resets the social field of the shared RegistrationState flow whenever social input arrives. The
 * handler from createParamsHandler forwards each SocialFieldInput to updateSocial, which emits a
 * new state with fieldChangeState built for SOCIAL and mirrors the field into savedStateHandle.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationState

internal class SocialFieldViewModel3(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>,
) : BaseRegistrationViewModel.FieldStateB(state) {

    override fun createParamsHandler(): (FieldParams.SocialFieldInput) -> Unit = { param ->
        updateSocial(param)
    }

    // Clears the selected social network and stores the cleared value.
    private fun updateSocial(param: FieldParams.SocialFieldInput) {
        val type = RegistrationFieldType.SOCIAL
        state.update { registrationState ->
            val fields = registrationState.fields.copy(social = null)
            savedStateHandle["SOCIAL"] = fields.social
            // As in RegistrationFieldsViewModel2, the field and fieldChangeState change together
            // in a single emission.
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

}
