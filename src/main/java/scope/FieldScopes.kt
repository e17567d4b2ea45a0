/*
 * Ties each registration field type to whether it is required: every subclass fixes its own
 * RegistrationFieldType, so callers pass only the flag. The class is sealed, so a when over its
 * subclasses can be exhaustive without an else branch.
 */
package scope

import org.melvorix.registration.impl.domain.models.RegistrationFieldType

/** A field of the registration form shown with whether the back end requires it ([isRequired]). */
sealed class FieldScopes(val type: RegistrationFieldType, val isRequired: Boolean) {
    class BonusFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.BONUS, isRequired)
    class CitizenshipFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.CITIZENSHIP, isRequired)
    class CityFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.CITY, isRequired)
    class CountryFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.COUNTRY, isRequired)
    class CurrencyFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.CURRENCY, isRequired)
    class DateFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.DATE, isRequired)
    /**
     * This scope carries DOCUMENT_TYPE, so code that matches on type sees that value here.
     */
    class DocumentFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.DOCUMENT_TYPE, isRequired)
    /**
     * The two passport scopes differ only in which date type they carry.
     */
    class PassportDateExpireScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.PASSPORT_DATE_EXPIRE, isRequired)
    class PassportDateIssueScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.PASSPORT_DATE_ISSUE, isRequired)
    class RegionFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.REGION, isRequired)
    class SocialFieldScope(isRequired: Boolean) : FieldScopes(RegistrationFieldType.SOCIAL, isRequired)
}
