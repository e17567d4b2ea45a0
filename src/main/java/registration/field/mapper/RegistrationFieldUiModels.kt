/*
 * Builds the list of field models the registration page shows from one form state. Each of eleven
 * field kinds gets its scope object, made with whether the back end's required list names that
 * kind, and the scope turns the form's values and marks into that field's model. The list's order
 * is set here, not by the required list. The two helpers give the label, for example
 * labelText(true, "City") gives "City *", and the "required" error text, which appears only when
 * the field's config has isRequired set and is otherwise an empty string.
 */
package registration.field.mapper

import org.example.client.R
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.config.FieldConfig
import registration.state.fields.RegistrationState
import resources.ResourceManager
import scope.FieldScopes
import ui.RegistrationFieldUiModel

/** The field's label, with " *" after it when the field is required. */
internal fun labelText(isRequired: Boolean, label: String): String = if (isRequired) "$label *" else label

/** The error shown under a field: the "required" text when [config] marks it as required, else none. */
internal fun errorText(config: FieldConfig?, resourceManager: ResourceManager): String =
    if (config?.isRequired == true) resourceManager.getString(R.string.registration_field_required) else ""

/** The form's chosen and dated fields as shown, in form order, each marked required when [required] names it. */
fun registrationFieldUiModels(
    state: RegistrationState,
    required: Collection<RegistrationFieldType>,
    resourceManager: ResourceManager,
): List<RegistrationFieldUiModel> {
    // Both the values and the marks come from the one state passed in, so all eleven models
    // reflect the same snapshot.
    val fields = state.fields
    // The map holds only the fields marked as not accepted, keyed by type; every scope gets the
    // whole map as its errors.
    val errors = state.fieldConfigs
    // A plain membership test: an empty list marks no field required, and a type listed twice
    // counts once.
    fun isRequired(type: RegistrationFieldType) = type in required
    // The entry order below is the order the fields are shown. A type that has no entry here, such
    // as EMAIL, gets no model even when required names it.
    return listOf(
        FieldScopes.CountryFieldScope(isRequired(RegistrationFieldType.COUNTRY)).countryField(resourceManager, fields, errors),
        FieldScopes.RegionFieldScope(isRequired(RegistrationFieldType.REGION)).regionField(resourceManager, fields, errors),
        FieldScopes.CityFieldScope(isRequired(RegistrationFieldType.CITY)).cityField(resourceManager, fields, errors),
        FieldScopes.CurrencyFieldScope(isRequired(RegistrationFieldType.CURRENCY)).currencyField(resourceManager, fields, errors),
        FieldScopes.DateFieldScope(isRequired(RegistrationFieldType.DATE)).dateField(resourceManager, fields, errors),
        FieldScopes.CitizenshipFieldScope(isRequired(RegistrationFieldType.CITIZENSHIP)).citizenshipField(resourceManager, fields, errors),
        FieldScopes.DocumentFieldScope(isRequired(RegistrationFieldType.DOCUMENT_TYPE)).documentTypeField(resourceManager, fields, errors),
        FieldScopes.PassportDateIssueScope(isRequired(RegistrationFieldType.PASSPORT_DATE_ISSUE)).passportDateIssueField(resourceManager, fields, errors),
        FieldScopes.PassportDateExpireScope(isRequired(RegistrationFieldType.PASSPORT_DATE_EXPIRE)).passportDateExpireField(resourceManager, fields, errors),
        FieldScopes.BonusFieldScope(isRequired(RegistrationFieldType.BONUS)).bonusField(resourceManager, fields, errors),
        FieldScopes.SocialFieldScope(isRequired(RegistrationFieldType.SOCIAL)).socialField(resourceManager, fields, errors),
    )
}
