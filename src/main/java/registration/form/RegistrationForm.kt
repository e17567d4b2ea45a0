package registration.form

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig
import registration.data.RegistrationFieldsRepository
import registration.fields.CurrencyFieldViewModel
import registration.fields.RegistrationFieldsViewModel2
import registration.fields.SocialFieldViewModel2
import registration.fields.SocialFieldViewModel3
import registration.state.fields.RegistrationFieldsStateModel
import registration.state.fields.RegistrationState

/**
 * The registration form: the field handlers, all on one [state], and the check that marks each
 * required field (as the back end names them) that is still empty.
 */
class RegistrationForm internal constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: RegistrationFieldsRepository,
) {
    val state = MutableStateFlow(RegistrationState(emptyFields(), emptyMap(), null))
    internal val textFields = RegistrationFieldsViewModel2(savedStateHandle, state)
    internal val socialSelect = SocialFieldViewModel2(savedStateHandle, state)
    internal val socialClear = SocialFieldViewModel3(savedStateHandle, state)
    internal val currency = CurrencyFieldViewModel(savedStateHandle, state)

    /** Marks the required fields that are empty and clears the others' marks; true when none is marked. */
    suspend fun checkRequired(): Boolean {
        val required = repository.requiredFields()
        state.update { current ->
            current.copy(fieldConfigs = required.filter { isEmpty(current.fields, it) }.associateWith { FieldConfig(isRequired = true) })
        }
        return state.value.fieldConfigs.isEmpty()
    }

    private fun isEmpty(fields: RegistrationFieldsStateModel, type: RegistrationFieldType): Boolean =
        when (val value = fields.valueOf(type)) {
            null -> true
            is String -> value.isBlank()
            else -> false
        }

    private fun RegistrationFieldsStateModel.valueOf(type: RegistrationFieldType): Any? = when (type) {
        RegistrationFieldType.ADDRESS -> address
        RegistrationFieldType.BONUS -> bonus
        RegistrationFieldType.CITIZENSHIP -> citizenship
        RegistrationFieldType.CITY -> city
        RegistrationFieldType.COUNTRY -> country
        RegistrationFieldType.CURRENCY -> currency
        RegistrationFieldType.DATE -> date
        RegistrationFieldType.DOCUMENT_TYPE -> document
        RegistrationFieldType.EMAIL -> email
        RegistrationFieldType.FIRST_NAME -> firstName
        RegistrationFieldType.INN -> numberJMBG
        RegistrationFieldType.LAST_NAME -> lastName
        RegistrationFieldType.MIDDLE_NAME -> middleName
        RegistrationFieldType.PASSPORT_DATE_EXPIRE -> passportDateExpire
        RegistrationFieldType.PASSPORT_DATE_ISSUE -> passportDateIssue
        RegistrationFieldType.PASSPORT_NUMBER -> passportNumber
        RegistrationFieldType.PASSWORD -> password
        RegistrationFieldType.PHONE -> phone?.number
        RegistrationFieldType.POST_CODE -> postCode
        RegistrationFieldType.PROMO_CODE -> promoCode
        RegistrationFieldType.REGION -> region
        RegistrationFieldType.REPEAT_PASSWORD -> repeatPassword
        RegistrationFieldType.SECOND_LAST_NAME -> secondLastName
        RegistrationFieldType.SOCIAL -> social
    }

    private companion object {
        /** A form with nothing typed or chosen and every box unticked. */
        fun emptyFields() = RegistrationFieldsStateModel(
            address = null, ageConfirmation = false, bonus = null, city = null, commercialCommunication = false,
            country = null, currency = null, date = null, document = null, email = null, firstName = null,
            gdpr = false, lastName = null, middleName = null, citizenship = null, passportNumber = null,
            password = null, phone = null, politicalExposedPerson = null, postCode = null, promoCode = null,
            region = null, repeatPassword = null, rulesConfirmation = false, rulesConfirmationAll = false,
            secondLastName = null, sendEmailBets = false, sendEmailNews = false,
            sharePersonalDataConfirmation = false, socialTypeId = null, social = null, genderTypeId = null,
            passwordRequirementBlockExpanded = false, hasBonuses = false, passportDateExpire = null,
            passportDateIssue = null, numberJMBG = null,
        )
    }
}
