package securitymodel

import com.melvorix.onexuser.domain.models.SmsActivationType
import com.melvorix.onexuser.domain.models.TemporaryToken
import securityapi.SendCodeResponse

/** A code sent: its message's id and the seconds until another may be asked for. */
data class CodeSendResult(val messageId: String, val timer: Int) {
    constructor(response: SendCodeResponse) : this(response.messageId.orEmpty(), response.timer ?: 0)
}

/** A phone change begun: the token its code is checked with and the channels the code may come by. */
data class ChangePhoneResult(
    val temporaryToken: TemporaryToken,
    val smsAvailableTypes: List<SmsActivationType>,
)

/** A checked second-factor code: the token of the next step, null when the sign-in is done. */
data class TwoFactorCheckResult(val temporaryToken: TemporaryToken?)
