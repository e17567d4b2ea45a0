/*
 * Holds the values of every registration form field together in one immutable object, mixing plain
 * strings, Long dates, integer type ids and nested state models for selections such as country,
 * city, currency and phone. The Boolean consent and preference flags are non-nullable, so they
 * always carry a value. Text entries, selections and dates are nullable.
 */
package registration.state.fields

import org.melvorix.registration.impl.presentation.registration.state.models.fields.BonusStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CitizenshipStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CityStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CountryStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.CurrencyStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.DocumentStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.PhoneStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.RegionStateModel
import org.melvorix.registration.impl.presentation.registration.state.models.fields.SocialStateModel

/**
 * As a data class, updating a field means calling copy with the changed value, which builds a new
 * instance. Its equals compares all properties, so two snapshots are equal only when every field
 * matches. politicalExposedPerson is the only nullable Boolean, which gives it a third, unset
 * state besides true and false.
 */
data class RegistrationFieldsStateModel(
    val address: String?,
    val ageConfirmation: Boolean,
    val bonus: BonusStateModel?,
    val city: CityStateModel?,
    val commercialCommunication: Boolean,
    val country: CountryStateModel?,
    val currency: CurrencyStateModel?,
    val date: Long?,
    val document: DocumentStateModel?,
    val email: String?,
    val firstName: String?,
    val gdpr: Boolean,
    val lastName: String?,
    val middleName: String?,
    val citizenship: CitizenshipStateModel?,
    val passportNumber: String?,
    val password: String?,
    val phone: PhoneStateModel?,
    val politicalExposedPerson: Boolean?,
    val postCode: String?,
    val promoCode: String?,
    val region: RegionStateModel?,
    val repeatPassword: String?,
    val rulesConfirmation: Boolean,
    val rulesConfirmationAll: Boolean,
    val secondLastName: String?,
    val sendEmailBets: Boolean,
    val sendEmailNews: Boolean,
    val sharePersonalDataConfirmation: Boolean,
    val socialTypeId: Int?,
    val social: SocialStateModel?,
    val genderTypeId: Int?,
    val passwordRequirementBlockExpanded: Boolean,
    val hasBonuses: Boolean,
    val passportDateExpire: Long?,
    val passportDateIssue: Long?,
    val numberJMBG: String?,
)
