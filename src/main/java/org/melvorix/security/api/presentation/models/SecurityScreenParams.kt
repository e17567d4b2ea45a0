package org.melvorix.security.api.presentation.models

import com.melvorix.onexuser.domain.models.TemporaryToken
import java.io.Serializable

/** Why a phone number is bound. */
sealed class BindPhoneNumberType : Serializable {
    /** A bind asked by the back end's confirmation [type]. */
    data class BindPhone(val type: Int) : BindPhoneNumberType()
}

/** What a sent e-mail confirms. */
sealed class SendEmailIntention : Serializable {
    /** A new account's registration with the user's answers. */
    data class Registration(
        val email: String, val promoCode: String, val registrationTypeId: Int, val countryName: String,
        val currencyName: String, val bonusName: String, val countryId: Long, val countryCode: String,
    ) : SendEmailIntention()
}

/** The e-mail confirmation screen's arguments. */
sealed class ConfirmSendEmailScreenParams : Serializable {
    /** A registration's e-mail, confirmed under the temporary [token]. */
    data class Registration(val intention: SendEmailIntention.Registration, val token: TemporaryToken) : ConfirmSendEmailScreenParams()
}
