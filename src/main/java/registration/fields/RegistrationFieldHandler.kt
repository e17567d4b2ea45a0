package registration.fields

import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig
import registration.state.fields.RegistrationState

/**
 * The base of the form's choice, social and promo code handlers: each changes the one
 * [RegistrationState] in [_state] through the handler it offers.
 */
sealed class RegistrationFieldHandler(protected val _state: MutableStateFlow<RegistrationState>) {

    /** Handles a value chosen from one of the form's lists (citizenship, country, city, ...). */
    abstract class BaseCitizenshipFieldViewModel(state: MutableStateFlow<RegistrationState>) : RegistrationFieldHandler(state) {
        abstract val actionHandler: (field: FieldParams.Choice) -> Unit
    }

    /** Handles the social network chosen. */
    abstract class BaseSocialFieldViewModel(state: MutableStateFlow<RegistrationState>) : RegistrationFieldHandler(state) {
        abstract val socialHandler: (field: FieldParams.Social) -> Unit
    }

    /** Handles the promo code typed. */
    abstract class BasePromoCodeFieldViewModel(state: MutableStateFlow<RegistrationState>) : RegistrationFieldHandler(state) {
        abstract val promoCodeHandler: (field: FieldParams.PromoCode) -> Unit
    }

    companion object {
        /** The handler's current field marks without the one of [type], which has just been given a value. */
        fun excludeField(handler: RegistrationFieldHandler, type: RegistrationFieldType): Map<RegistrationFieldType, FieldConfig> =
            handler._state.value.fieldConfigs - type
    }
}
