package org.melvorix.security.api.presentation.models

import com.melvorix.onexuser.domain.models.TemporaryToken
import java.io.Serializable

/** What the confirmation SMS screen sends a code for. */
sealed class SendConfirmationSMSType : Serializable {
    /** A phone change opened with the back end: the code goes to the new [phone] under the change's [token]. */
    data class ChangePhone(val phone: String, val token: TemporaryToken) : SendConfirmationSMSType()
}
