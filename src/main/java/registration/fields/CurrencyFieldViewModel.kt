/*
 * Handles a currency selection on the shared registration state: the returned callback ignores its
 * input, clears the currency field, saves the cleared value in the SavedStateHandle, and drops the
 * SOCIAL config.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationState

internal class CurrencyFieldViewModel(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : BaseRegistrationViewModel.FieldStateA(state) {

    fun getOnSelect(): (FieldParams.CurrencyInput) -> Unit = { _ ->
        val excludedField = RegistrationFieldType.SOCIAL
        state.update { oldState ->
            val currency = oldState.fields.copy(currency = null)
            // Stores null under this key, because currency was set to null just above.
            savedStateHandle["CURRENCY"] = currency.currency

            oldState.copy(
                fieldConfigs = fieldsExcluding(excludedField),
                fields = currency,
            )
        }
    }
}
