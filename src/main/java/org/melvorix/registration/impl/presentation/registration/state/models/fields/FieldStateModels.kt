package org.melvorix.registration.impl.presentation.registration.state.models.fields

import java.io.Serializable

/** The bonus chosen on the form. */
data class BonusStateModel(val id: Int, val value: String) : Serializable

/** The citizenship chosen; [isRequired] locks it once set. */
data class CitizenshipStateModel(val id: Int, val name: String, val isRequired: Boolean) : Serializable

/** The city chosen. */
data class CityStateModel(val id: Int, val name: String) : Serializable

/** The country chosen. */
data class CountryStateModel(val id: Int, val name: String) : Serializable

/** The account currency chosen, shown as "name (symbol)". */
data class CurrencyStateModel(val id: Int, val name: String, val symbol: String) : Serializable

/** The identity document type chosen. */
data class DocumentStateModel(val id: Int, val value: String) : Serializable

/** The phone typed: its [number], the country's [phoneCode] and the mask it is shown with. */
data class PhoneStateModel(val number: String, val phoneCode: String, val visiblePhoneFormat: String) : Serializable {
    /** The same phone field with the number [phone], the country's code and its mask replaced. */
    fun update(phone: String, phoneCode: String, visiblePhoneFormat: String) = copy(number = phone, phoneCode = phoneCode, visiblePhoneFormat = visiblePhoneFormat)
}

/** The region chosen. */
data class RegionStateModel(val id: Int, val name: String) : Serializable

/** The social network the user registers through. */
data class SocialStateModel(val id: Int, val name: String) : Serializable
