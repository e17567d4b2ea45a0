package org.melvorix.security.api.presentation.models

import java.io.Serializable

/** Why the phone binding screen is open: [BindPhone] carries the kind of binding the caller asked for. */
sealed class BindPhoneNumberType : Serializable {
    /** Bind a phone to the account; [type] is the caller's binding kind. */
    data class BindPhone(val type: Int) : BindPhoneNumberType()
}
