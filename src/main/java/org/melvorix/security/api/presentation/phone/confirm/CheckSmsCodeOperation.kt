package org.melvorix.security.api.presentation.phone.confirm

import com.melvorix.onexuser.domain.models.TemporaryToken
import java.io.Serializable

/** What a code typed on the code screen confirms: the [phone] it was sent to and the [time] in seconds before another may be asked. */
sealed class CheckSmsCodeOperation : Serializable {
    abstract val phone: String
    abstract val time: Int

    /** A phone being bound to the account; the code is checked with the change's [token]. */
    data class BindPhone(override val phone: String, override val time: Int, val token: TemporaryToken) : CheckSmsCodeOperation()

    /** Codes of the authenticator's steps. */
    sealed class Authenticator : CheckSmsCodeOperation() {
        /** Confirms the authenticator's binding with a code that needs no token. */
        data class AuthenticatorConfirmation(override val phone: String, override val time: Int) : Authenticator()
    }
}
