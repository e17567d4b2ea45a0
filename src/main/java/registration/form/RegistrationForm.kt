package registration.form

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig
import registration.data.RegistrationChoicesRepository
import registration.dependencies.RegistrationDependencies
import registration.field.mapper.registrationFieldUiModels
import registration.fields.CurrencyFieldViewModel
import registration.fields.PromoCodeFieldViewModel
import registration.fields.RegistrationFieldsViewModel
import registration.fields.RegistrationFieldsViewModel2
import registration.fields.SocialFieldViewModel
import registration.fields.SocialFieldViewModel2
import registration.fields.SocialFieldViewModel3
import registration.state.fields.RegistrationFieldsStateModel
import registration.state.fields.RegistrationState
import registration.store.RegistrationStateStore
import ui.RegistrationFieldUiModel

/**
 * The registration form: the field handlers, all on one [state], the lists its choices are made
 * from ([choices]), and the check that marks each required field (as the back end names them)
 * that is still empty.
 */
class RegistrationForm internal constructor(
    savedStateHandle: SavedStateHandle,
    private val dependencies: RegistrationDependencies,
    val choices: RegistrationChoicesRepository,
) {
    internal val store = RegistrationStateStore(savedStateHandle, RegistrationState(emptyFields(), emptyMap(), null))
    val state = store.state
    internal val textFields = RegistrationFieldsViewModel2(savedStateHandle, state)
    internal val socialSelect = SocialFieldViewModel2(savedStateHandle, state)
    internal val socialClear = SocialFieldViewModel3(savedStateHandle, state)
    internal val currency = CurrencyFieldViewModel(savedStateHandle, state)
    val choiceFields = RegistrationFieldsViewModel(savedStateHandle, state)
    val promoCode = PromoCodeFieldViewModel(savedStateHandle, state)
    val social = SocialFieldViewModel(savedStateHandle, state)

    /** The required fields the form was given or loaded; null until then. */
    @Volatile
    private var required: List<RegistrationFieldType>? = null

    /** The chosen and dated fields as shown: required ones labelled so, the marked ones with their error. */
    fun uiModels(): List<RegistrationFieldUiModel> =
        registrationFieldUiModels(state.value, required.orEmpty(), dependencies.getResources().resourceManager)

    /** Labels the fields [types] names as required, as the back end lists them, before the form is checked. */
    fun setRequired(types: List<RegistrationFieldType>) {
        required = types
    }

    /** Leaves the form. */
    fun close() = dependencies.getNavigator().close()

    /**
     * Marks the required fields that are empty and clears the others' marks; true when none is
     * marked. The required fields are the ones already loaded (none among them too), else they are
     * loaded from the back end once (the labels of [uiModels] follow them).
     */
    suspend fun checkRequired(): Boolean {
        val required = required ?: dependencies.getConfig().requiredFields().also { required = it }
        state.update { current ->
            current.copy(fieldConfigs = required.filter { isEmpty(current.fields, it) }.associateWith { FieldConfig(isRequired = true) })
        }
        val missing = state.value.fieldConfigs.keys
        if (missing.isNotEmpty()) dependencies.getAnalytics().requiredFieldsMissing(missing)
        return missing.isEmpty()
    }

    private fun isEmpty(fields: RegistrationFieldsStateModel, type: RegistrationFieldType): Boolean =
        when (val value = fields.valueOf(type)) {
            null -> true
            is String -> value.isBlank()
            else -> false
        }

    internal fun RegistrationFieldsStateModel.valueOf(type: RegistrationFieldType): Any? = when (type) {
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
