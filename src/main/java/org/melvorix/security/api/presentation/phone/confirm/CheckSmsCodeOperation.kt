package org.melvorix.security.api.presentation.phone.confirm

import java.io.Serializable

/** What an SMS code confirms. */
sealed class CheckSmsCodeOperation : Serializable {
    /** Confirmations of the authenticator. */
    sealed class Authenticator : CheckSmsCodeOperation() {
        /** The authenticator's confirmation by a code sent to [phone], resendable after [time] seconds. */
        data class AuthenticatorConfirmation(val phone: String, val time: Int) : Authenticator()
    }
}
