/*
 * Stores a promo code entered in the registration form in the shared registration state. It
 * mirrors the code into the saved-state handle under "PROMO_CODE" and recomputes fieldConfigs
 * through excludeField for the PROMO_CODE type.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.state.fields.RegistrationState

class PromoCodeFieldViewModel(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>,
) : RegistrationFieldHandler.BasePromoCodeFieldViewModel(state) {
    /**
     * The getter builds a new lambda on every read, and the whole change happens in one update of
     * the shared flow.
     */
    override val promoCodeHandler: (field: FieldParams.PromoCode) -> Unit
        get() = { params ->
            val field = RegistrationFieldType.PROMO_CODE
            _state.update { registrationState ->
                val fieldsState = registrationState.fields.copy(
                    promoCode = params.param
                ).apply {
                    // Saved inside the update block, so the write repeats whenever the flow
                    // retries the block.
                    savedStateHandle["PROMO_CODE"] = promoCode
                }
                registrationState.copy(
                    fieldConfigs = RegistrationFieldHandler.excludeField(this, field),
                    fields = fieldsState,
                )
            }
        }
}
