package operationmodels

import java.util.Date
import operationtypes.AuthenticatorOperationType
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import ostypes.OsType

/** An operation waiting for the user's approval, with its decrypted [code]. */
data class AuthenticatorOperation(
    val id: String,
    val uuid: String,
    val type: AuthenticatorOperationType,
    val title: String,
    val subtitle: String,
    val osType: OsType,
    val screenLength: Int,
    val created: Date,
    val expired: Date,
    val code: String,
    val deviceName: String,
    val deviceFullName: String,
)

/** An operation already answered (or ended), shown as a notification. */
data class NotificationOperation(
    val id: String,
    val uuid: String,
    val type: AuthenticatorOperationType,
    val deviceFullName: String,
    val title: String,
    val subtitle: String,
    val osType: OsType,
    val created: Date,
    val expired: Date,
    val status: NotificationStatus,
)

/** The authenticator's list: the operations waiting and the notifications. */
data class AuthenticatorResponse(
    val approvals: List<AuthenticatorOperation>,
    val notification: List<NotificationOperation>,
)
