/*
 * Builds the UI model for each registration form field from the shared
 * RegistrationFieldsStateModel, one extension function per field scope. Each builder reads its
 * part of the state and fills the text, id, enabled flag, label and error text, taking isRequired
 * from its receiver scope. The enabled flags chain the fields: a country enables region, a region
 * enables city, citizenship enables document type, and a document enables both passport dates.
 * Labels and errors go through labelText and errorText, and the error config is looked up in the
 * passed map by field type. The two helpers at the top turn millisecond dates and currency models
 * into display strings.
 */
package registration.field.mapper

import strings.ErrorMessageKey
import registration.config.FieldConfig
import java.text.SimpleDateFormat
import java.util.Locale
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CurrencyStateModel
import resources.ResourceManager
import scope.FieldScopes
import registration.state.fields.RegistrationFieldsStateModel
import ui.RegistrationFieldUiModel
import ui.RegistrationFieldUiModel.RegistrationFieldUiModelParts.FieldErrorText
import ui.RegistrationFieldUiModel.RegistrationFieldUiModelParts.FieldFlag
import ui.RegistrationFieldUiModel.RegistrationFieldUiModelParts.FieldLabel
import ui.RegistrationFieldUiModel.RegistrationFieldUiModelParts.FieldText

/**
 * Returns an empty string for null. Otherwise the epoch millis are shown as day.month.year using
 * the default locale and, as SimpleDateFormat does, the default time zone, so 0 in a UTC zone
 * gives 01.01.1970. A new formatter is made on each call. Despite the name, it also formats the
 * passport issue and expiry dates.
 */
internal fun formatBirthDate(birthDateMillis: Long?): String =
    birthDateMillis?.let {
        SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault()
        ).format(it)
    }.orEmpty()

/**
 * Joins the currency name and symbol for the currency field text. A name Euro with the symbol €
 * gives Euro (€), an empty symbol leaves just the name, and a null model gives an empty string.
 */
internal fun currencyDisplayName(model: CurrencyStateModel?): String {
    if (model == null) return ""
    val sym = if (model.symbol.isNotEmpty()) " (${model.symbol})" else ""
    return model.name + sym
}

/**
 * Shows the bonus value. The field is enabled only when the state's hasBonuses flag is set,
 * whether or not a bonus is chosen. With no bonus model, the text is empty and the id is -1.
 */
internal fun FieldScopes.BonusFieldScope.bonusField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    // The same type value is both the UI model's type and the key into the error map.
    val type = RegistrationFieldType.BONUS
    val model = registrationFieldsStateModel.bonus
    // The error config is read from the map by this field's type, and a type with no entry passes
    // null into errorText. Every builder below repeats this lookup.
    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(model?.value.orEmpty()),
        fieldId = model?.id ?: -1,
        fieldEnable = FieldFlag(registrationFieldsStateModel.hasBonuses),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.bonus)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * The field is enabled unless the chosen citizenship has isRequired set to true. Because the check
 * compares against true, both a null model and a false flag leave the field editable.
 */
internal fun FieldScopes.CitizenshipFieldScope.citizenshipField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.CITIZENSHIP
    val model = registrationFieldsStateModel.citizenship
    return RegistrationFieldUiModel(
        type = type,
        fieldId = model?.id ?: -1,
        fieldText = FieldText(model?.name.orEmpty()),
        fieldEnable = FieldFlag(model?.isRequired != true),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.reg_nationality_x)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * The field becomes editable only once a region is chosen. Its text still shows whatever city the
 * state holds, whether or not it is enabled.
 */
internal fun FieldScopes.CityFieldScope.cityField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.CITY
    val model = registrationFieldsStateModel.city
    return RegistrationFieldUiModel(
        type = type,
        fieldId = model?.id ?: -1,
        fieldText = FieldText(model?.name.orEmpty()),
        fieldEnable = FieldFlag(registrationFieldsStateModel.region != null),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.reg_city)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * Always enabled, as the start of the country, region and city chain. With no selection, the text
 * is empty and the id is -1.
 */
internal fun FieldScopes.CountryFieldScope.countryField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.COUNTRY
    val model = registrationFieldsStateModel.country
    return RegistrationFieldUiModel(
        type = type,
        fieldId = model?.id ?: -1,
        fieldText = FieldText(model?.name.orEmpty()),
        fieldEnable = FieldFlag(true),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.reg_country_x)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * The text comes from currencyDisplayName, so a chosen currency shows as its name with the symbol
 * in brackets. The field is always enabled.
 */
internal fun FieldScopes.CurrencyFieldScope.currencyField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.CURRENCY
    val model = registrationFieldsStateModel.currency
    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(currencyDisplayName(model)),
        fieldId = model?.id ?: -1,
        fieldEnable = FieldFlag(true),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.currency)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * There is no backing model, so the id is fixed at -1. The text is the stored millis passed
 * through formatBirthDate, and it stays empty while the date is unset.
 */
internal fun FieldScopes.DateFieldScope.dateField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.DATE
    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(formatBirthDate(registrationFieldsStateModel.date)),
        fieldId = -1,
        fieldEnable = FieldFlag(true),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.reg_date)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * Shows the document value, but the id is fixed at -1 here, even though the passport date builders
 * read the document id. The field is enabled only once citizenship is set.
 */
internal fun FieldScopes.DocumentFieldScope.documentTypeField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.DOCUMENT_TYPE
    val model = registrationFieldsStateModel.document
    return RegistrationFieldUiModel(
        type = type,
        fieldId = -1,
        fieldText = FieldText(model?.value.orEmpty()),
        fieldEnable = FieldFlag(registrationFieldsStateModel.citizenship != null),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.document_type)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}


/**
 * Enabled once a document is chosen, so both passport dates wait on the document type. The
 * required flag passed to labelText is the scope's isRequired, or otherwise the result of the id
 * check. With no document, the safe call yields null, the comparison is false, and only the scope
 * flag counts.
 */
internal fun FieldScopes.PassportDateExpireScope.passportDateExpireField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.PASSPORT_DATE_EXPIRE
    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(formatBirthDate(registrationFieldsStateModel.passportDateExpire)),
        fieldId = -1,
        fieldEnable = FieldFlag(registrationFieldsStateModel.document != null),
        fieldLabel = FieldLabel(
            // Document type 126 always marks this date as required
            labelText(
                if (isRequired) true else registrationFieldsStateModel.document?.id == 126,
                resourceManager.getString(ErrorMessageKey.document_date_of_expire)
            ),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * Mirrors the expiry builder, with the same enable rule on the document and the same required
 * rule. Here the issue date millis are formatted as the text.
 */
internal fun FieldScopes.PassportDateIssueScope.passportDateIssueField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.PASSPORT_DATE_ISSUE

    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(formatBirthDate(registrationFieldsStateModel.passportDateIssue)),
        fieldId = -1,
        fieldEnable = FieldFlag(registrationFieldsStateModel.document != null),
        fieldLabel = FieldLabel(
            // Document type 126 always marks this date as required
            labelText(
                if (isRequired) true else registrationFieldsStateModel.document?.id == 126,
                resourceManager.getString(ErrorMessageKey.document_date_of_issue)
            ),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * Enabled once a country is chosen. A region in turn is what enables the city field.
 */
internal fun FieldScopes.RegionFieldScope.regionField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.REGION
    val model = registrationFieldsStateModel.region

    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(model?.name.orEmpty()),
        fieldId = model?.id ?: -1,
        fieldEnable = FieldFlag(registrationFieldsStateModel.country != null),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.reg_region)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}

/**
 * The field id is the raw social type id, or -1 when none is chosen.
 */
internal fun FieldScopes.SocialFieldScope.socialField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, FieldConfig>
): RegistrationFieldUiModel {
    val type = RegistrationFieldType.SOCIAL
    // Read once into a local, so one value drives both the display text and the fieldId.
    val socialTypeId = registrationFieldsStateModel.socialTypeId
    // A null socialTypeId skips the resource lookup entirely, and orEmpty then gives empty text.
    return RegistrationFieldUiModel(
        type = type,
        fieldText = FieldText(
            socialTypeId?.let {
                // Social network id to the resource with its display name
                resourceManager.getText(
                    when (socialTypeId) {
                        // Only the ten ids listed here have a display resource. Any other id sends
                        // -1 to getText as the key. The branch order has no effect because each id
                        // appears once.
                        1 -> ErrorMessageKey.social_vk
                        5 -> ErrorMessageKey.social_ok
                        7 -> ErrorMessageKey.social_yandex
                        9 -> ErrorMessageKey.social_mailru
                        11 -> ErrorMessageKey.social_google
                        17 -> ErrorMessageKey.social_telegram
                        19 -> ErrorMessageKey.social_apple_id
                        13 -> ErrorMessageKey.social_x_com
                        31 -> ErrorMessageKey.social_discord
                        26 -> ErrorMessageKey.social_its_me
                        else -> -1
                    }
                )
            }.orEmpty()
        ),
        fieldId = socialTypeId ?: -1,
        fieldEnable = FieldFlag(true),
        fieldLabel = FieldLabel(
            labelText(isRequired, resourceManager.getString(ErrorMessageKey.select_social_network_hint)),
        ),
        errorText = FieldErrorText(errorText(registrationFieldModelErrorMap[type], resourceManager))
    )
}
