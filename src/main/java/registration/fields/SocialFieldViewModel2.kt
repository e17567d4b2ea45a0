/*
 * Handles a social selection: the returned callback writes the chosen value into the fields,
 * resets socialTypeId, mirrors both in the SavedStateHandle and removes the SOCIAL config.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationState

internal class SocialFieldViewModel2(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : BaseRegistrationViewModel.FieldStateZ(state) {

    fun getOnSelect(): (FieldParams.SocialSelectInput) -> Unit = { button ->
        state.update { oldState ->
            state.value.fieldConfigs.toMutableMap().apply {
                remove(RegistrationFieldType.SOCIAL)
            }.let { fieldConfigs ->
                val social = oldState.fields.copy(social = button.value, socialTypeId = null)

                // Always stores null here, because socialTypeId was cleared in the copy above.
                savedStateHandle["SOCIAL_TYPE_SELECTED"] = social.socialTypeId
                savedStateHandle["SOCIAL"] = social.social

                oldState.copy(fieldConfigs = fieldConfigs, fields = social)
            }
        }
    }
}
