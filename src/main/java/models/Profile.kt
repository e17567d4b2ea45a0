package models

import com.google.gson.annotations.SerializedName
import com.melvorix.onexuser.domain.entity.CashbackType

/**
 * The signed-in user's profile as the back end last sent it, with the changes the app made to it
 * since. [state] is the account's verification state. [idCountry] is the id of the user's country as text, empty when the user gave none.
 * [partnerId] is the id of the partner the account was opened through, as text, empty when there is none.
 */
data class Profile(
    val id: Long,
    val idCountry: String,
    val countryCode: String,
    val hasVipCashback: Boolean,
    val enabled: Boolean,
    val choiceBonus: Int,
    val cashbackType: CashbackType,
    val cashbackDate: Long,
    val hasAuthenticator: Boolean,
    val multicurrencyAvailable: Boolean,
    val state: Boolean,
    val partnerId: String,
    /** The phone bound to the account, with its calling code; empty when none is. */
    val phone: String = "",
    /** The personal data the user gave (empty where none): names, e-mail, birth date (yyyy-MM-dd) and identity document. */
    val name: String = "",
    val surname: String = "",
    val email: String = "",
    val birthDate: String = "",
    val documentType: Int = 0,
    val documentNumber: String = "",
) {
    constructor(info: ProfileInfo) : this(
        id = info.id,
        idCountry = info.idCountry.orEmpty(),
        countryCode = info.countryCode.orEmpty(),
        hasVipCashback = info.hasVipCashback == true,
        enabled = info.enabled != false,
        choiceBonus = info.choiceBonus ?: 0,
        cashbackType = info.cashbackType ?: CashbackType.NONE,
        cashbackDate = info.cashbackDate ?: 0L,
        hasAuthenticator = info.hasAuthenticator == true,
        multicurrencyAvailable = info.multicurrencyAvailable == true,
        state = info.state == true,
        partnerId = info.partnerId.orEmpty(),
        phone = info.phone.orEmpty(),
        name = info.name.orEmpty(),
        surname = info.surname.orEmpty(),
        email = info.email.orEmpty(),
        birthDate = info.birthDate.orEmpty(),
        documentType = info.documentType ?: 0,
        documentNumber = info.documentNumber.orEmpty(),
    )

    fun isMulticurrencyAvailable(): Boolean = multicurrencyAvailable
}

/** The back end's answer to a profile request: the profile, or an error text. */
data class ProfileResponse(
    @SerializedName("Value") val value: ProfileInfo?,
    @SerializedName("Error") val error: String?,
) {
    /** The profile; fails with the back end's error when there is none. */
    fun body(): ProfileInfo = value ?: throw IllegalStateException(error ?: "Empty profile answer")
}

/** A profile as the back end sends it. */
data class ProfileInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("idCountry") val idCountry: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("hasVipCashback") val hasVipCashback: Boolean?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("choiceBonus") val choiceBonus: Int?,
    @SerializedName("cashbackType") val cashbackType: CashbackType?,
    @SerializedName("cashbackDate") val cashbackDate: Long?,
    @SerializedName("hasAuthenticator") val hasAuthenticator: Boolean?,
    @SerializedName("multicurrency") val multicurrencyAvailable: Boolean?,
    @SerializedName("state") val state: Boolean?,
    @SerializedName("partnerId") val partnerId: String?,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("surname") val surname: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("documentType") val documentType: Int? = null,
    @SerializedName("documentNumber") val documentNumber: String? = null,
)
