package passwordchange

import com.melvorix.onexuser.domain.models.SmsActivationType
import com.melvorix.onexuser.domain.models.TemporaryToken

/** The next step of a password change: its token and the channels its code may come by. */
data class PasswordChangeResult(
    val temporaryToken: TemporaryToken,
    val availableTypes: List<SmsActivationType>,
)
