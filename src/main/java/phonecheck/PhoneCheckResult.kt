package phonecheck

import com.melvorix.onexcore.BadDataResponseException
import securityapi.PhoneCheckResponse

/** A phone number that the back end took: the country it belongs to. */
data class PhoneCheckResult(val countryCode: String, val phone: String) {
    constructor(response: PhoneCheckResponse) : this(
        countryCode = response.country ?: throw BadDataResponseException(),
        phone = response.phone.orEmpty(),
    )
}
