package models

import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexuser.domain.entity.CashbackType
import datasources.ProfileResponse

/**
 * The signed-in user's profile as the back end gave it, with the flags that the app changes
 * locally afterwards ([enabled], [choiceBonus], [cashbackType], [cashbackDate],
 * [hasAuthenticator], [state]). [countryId] is kept as the back end sends it, a decimal string.
 */
data class Profile(
    val id: Long,
    val login: String,
    val name: String,
    val surname: String,
    val email: String,
    val phone: String,
    val countryId: String,
    val countryCode: String,
    val currencyId: Long,
    val currency: String,
    val enabled: Boolean,
    val choiceBonus: Int,
    val cashbackType: CashbackType,
    val cashbackDate: Long,
    val hasAuthenticator: Boolean,
    val state: Boolean,
    val multicurrency: Boolean,
) {
    /** The profile in the back end's answer; fails when the answer has none or lacks its id. */
    constructor(response: ProfileResponse?) : this(
        id = response?.id ?: throw BadDataResponseException(),
        login = response.login.orEmpty(),
        name = response.name.orEmpty(),
        surname = response.surname.orEmpty(),
        email = response.email.orEmpty(),
        phone = response.phone.orEmpty(),
        countryId = response.countryId?.toString().orEmpty(),
        countryCode = response.countryCode.orEmpty(),
        currencyId = response.currencyId ?: 0L,
        currency = response.currency.orEmpty(),
        enabled = response.enabled ?: true,
        choiceBonus = response.choiceBonus ?: 0,
        cashbackType = CashbackType.fromId(response.cashbackType ?: 0),
        cashbackDate = response.cashbackDate ?: 0L,
        hasAuthenticator = response.hasAuthenticator ?: false,
        state = response.state ?: false,
        multicurrency = response.multicurrency ?: false,
    )

    /** The user's country code, as sent in the X-Country header. */
    fun country(): String = countryCode

    /** Whether the user may hold accounts in several currencies. */
    fun isMulticurrencyAvailable(): Boolean = multicurrency
}
