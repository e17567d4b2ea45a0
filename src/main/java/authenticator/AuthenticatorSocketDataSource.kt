package authenticator

import com.melvorix.onexuser.domain.models.TemporaryToken

/**
 * What the authenticator's socket connection works with: the temporary token of the step in
 * progress and the phone number whose code it awaits, kept for the app's session.
 */
class AuthenticatorSocketDataSource {
    @Volatile
    private var temporaryToken: TemporaryToken = TemporaryToken.empty()

    @Volatile
    var phoneCode: Pair<String, String>? = null
        private set

    fun saveTemporaryToken(temporaryToken: TemporaryToken) {
        this.temporaryToken = temporaryToken
    }

    /** The token saved last; empty before any. */
    fun getSocketToken(): TemporaryToken = temporaryToken

    fun sendPhoneCode(countryCode: String, phoneNumber: String) {
        phoneCode = countryCode to phoneNumber
    }
}
