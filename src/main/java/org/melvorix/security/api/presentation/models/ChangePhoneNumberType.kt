package org.melvorix.security.api.presentation.models

import java.io.Serializable

/** Why the phone change screen is open: [ChangePhone] replaces the phone bound to the account. */
sealed class ChangePhoneNumberType : Serializable {
    data object ChangePhone : ChangePhoneNumberType()
}
