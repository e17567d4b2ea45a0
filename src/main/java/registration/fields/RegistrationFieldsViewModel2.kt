/*
 * Routes text input for the registration form into a shared MutableStateFlow of RegistrationState,
 * with one change method per field type. The lambda from createParamsHandler picks a method by
 * param.type. Each method copies the current fields with one value replaced, writes that value to
 * savedStateHandle, and emits a new state whose fieldChangeState comes from createFieldChangeState
 * for the same type. Because the state flow is passed in from outside, every update made here is
 * seen by anything else that holds the same flow.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.presentation.registration.state.models.fields.PhoneStateModel
import registration.state.fields.RegistrationState

// Every edited value is also written to savedStateHandle under the field type's name.
internal class RegistrationFieldsViewModel2(
    private val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>,
) : BaseRegistrationViewModel.FieldStateAA(state) {

    /**
     * Each FieldParams.FieldInput is dispatched on its type. A type without a branch, such as
     * SOCIAL, which SocialFieldViewModel3 handles, reaches else and leaves state and
     * savedStateHandle untouched.
     */
    override fun createParamsHandler(): (FieldParams.FieldInput) -> Unit = { param ->
        when (param.type) {
            RegistrationFieldType.LAST_NAME ->
                onLastNameChanged(param.value)

            RegistrationFieldType.SECOND_LAST_NAME ->
                onSecondLastNameChanged(param.value)

            RegistrationFieldType.FIRST_NAME ->
                onFirstNameChanged(param.value)

            RegistrationFieldType.PHONE ->
                onPhoneChanged(param.value)

            RegistrationFieldType.EMAIL ->
                onEmailChanged(param.value)

            RegistrationFieldType.PASSWORD ->
                onPasswordChanged(param.value)

            RegistrationFieldType.REPEAT_PASSWORD ->
                onRepeatPasswordChanged(param.value)

            RegistrationFieldType.PASSPORT_NUMBER ->
                onPassportNumberChanged(param.value)

            RegistrationFieldType.ADDRESS ->
                onAddressChanged(param.value)

            RegistrationFieldType.POST_CODE ->
                onPostCodeChanged(param.value)

            RegistrationFieldType.PROMO_CODE ->
                onPromoCodeChanged(param.value)

            RegistrationFieldType.MIDDLE_NAME ->
                onMiddleNameChanged(param.value)

            RegistrationFieldType.INN ->
                onInnChanged(param.value)

            else ->
                Unit
        }
    }

    /**
     * The change methods are public, so callers may invoke them directly instead of through
     * createParamsHandler, with the same effect on state and savedStateHandle.
     */
    fun onAddressChanged(value: String) {
        val type = RegistrationFieldType.ADDRESS
        // state.update reruns the lambda with fresh state when another writer changes the flow
        // between read and write, so the savedStateHandle write inside it can run more than once.
        // Each run stores the value from that attempt, and the last run matches the state that is
        // emitted.
        state.update { registrationState ->
            val fields = registrationState.fields.copy(address = value)
            // The saved entry is overwritten on every call, so savedStateHandle holds only the
            // latest value for each key.
            savedStateHandle["ADDRESS"] = fields.address
            // The field and fieldChangeState are set in one copy, so collectors receive the new
            // value and the ADDRESS change state in a single emission rather than two.
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onEmailChanged(value: String) {
        val type = RegistrationFieldType.EMAIL
        state.update { registrationState ->
            val fields = registrationState.fields.copy(email = value)
            savedStateHandle["EMAIL"] = fields.email
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onFirstNameChanged(value: String) {
        val type = RegistrationFieldType.FIRST_NAME
        state.update { registrationState ->
            val fields = registrationState.fields.copy(firstName = value)
            savedStateHandle["FIRST_NAME"] = fields.firstName
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onInnChanged(value: String) {
        val type = RegistrationFieldType.INN
        state.update { registrationState ->
            val fields = registrationState.fields.copy(numberJMBG = value)
            savedStateHandle["INN"] = fields.numberJMBG
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onLastNameChanged(value: String) {
        val type = RegistrationFieldType.LAST_NAME
        state.update { registrationState ->
            val fields = registrationState.fields.copy(lastName = value)
            savedStateHandle["LAST_NAME"] = fields.lastName
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onMiddleNameChanged(value: String) {
        val type = RegistrationFieldType.MIDDLE_NAME
        state.update { registrationState ->
            val fields = registrationState.fields.copy(middleName = value)
            savedStateHandle["MIDDLE_NAME"] = fields.middleName
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onPassportNumberChanged(value: String) {
        val type = RegistrationFieldType.PASSPORT_NUMBER
        state.update { registrationState ->
            val fields = registrationState.fields.copy(passportNumber = value)
            savedStateHandle["PASSPORT_NUMBER"] = fields.passportNumber
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onPasswordChanged(value: String) {
        val type = RegistrationFieldType.PASSWORD
        state.update { registrationState ->
            val fields = registrationState.fields.copy(password = value)
            savedStateHandle["PASSWORD"] = fields.password
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onPhoneChanged(value: String) {
        val type = RegistrationFieldType.PHONE
        state.update { registrationState ->
            val phone: PhoneStateModel? = registrationState.fields.phone
            val fields = registrationState.fields.copy(phone = phone?.copy(number = value))
            savedStateHandle["PHONE"] = fields.phone
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onPostCodeChanged(value: String) {
        val type = RegistrationFieldType.POST_CODE
        state.update { registrationState ->
            val fields = registrationState.fields.copy(postCode = value)
            savedStateHandle["POST_CODE"] = fields.postCode
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onPromoCodeChanged(value: String) {
        val type = RegistrationFieldType.PROMO_CODE
        state.update { registrationState ->
            val fields = registrationState.fields.copy(promoCode = value)
            savedStateHandle["PROMO_CODE"] = fields.promoCode
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    /**
     * Only the confirmation value is stored; nothing in this method compares it with password.
     */
    fun onRepeatPasswordChanged(value: String) {
        val type = RegistrationFieldType.REPEAT_PASSWORD
        state.update { registrationState ->
            val fields = registrationState.fields.copy(repeatPassword = value)
            savedStateHandle["REPEAT_PASSWORD"] = fields.repeatPassword
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

    fun onSecondLastNameChanged(value: String) {
        val type = RegistrationFieldType.SECOND_LAST_NAME
        state.update { registrationState ->
            val fields = registrationState.fields.copy(secondLastName = value)
            savedStateHandle["SECOND_LAST_NAME"] = fields.secondLastName
            registrationState.copy(fieldChangeState = createFieldChangeState(type), fields = fields)
        }
    }

}
