package socket

import com.melvorix.onexuser.domain.models.TemporaryToken

/** What the authenticator's socket is told by the password and phone screens. */
interface AuthenticatorSocketCallback {
    /** The phone number ([countryCode] and [phoneNumber]) whose code the socket is to await. */
    fun sendPhoneCode(countryCode: String, phoneNumber: String)

    /** The temporary token of the step in progress. */
    fun saveTemporaryToken(token: TemporaryToken)
}
