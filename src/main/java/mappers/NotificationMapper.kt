/*
 * Converts an authenticator operation response into a notification operation. It throws
 * BadDataResponseException for any missing required field, and only subtitle is optional, becoming
 * empty.
 */
package mappers

import operationresponses.AuthenticatorOperationResponse
import operationmodels.NotificationOperation
import com.melvorix.onexcore.BadDataResponseException
import java.util.Date
import java.util.concurrent.TimeUnit
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import ostypes.toOsType
import operationtypes.toAuthenticatorOperationType

/**
 * Unlike the operation mapper, expiry is read from endTime rather than expired, no code is
 * decrypted, and the status is parsed with the notification flag set. Both timestamps are seconds
 * scaled to milliseconds, so 120 becomes 120,000.
 */
fun AuthenticatorOperationResponse.toNotificationModel(): NotificationOperation =
    NotificationOperation(
        id = id ?: throw BadDataResponseException(),
        uuid = uuid ?: throw BadDataResponseException(),
        type = type?.let { toAuthenticatorOperationType(it) }
            ?: throw BadDataResponseException(),
        deviceFullName = deviceFullName ?: throw BadDataResponseException(),
        title = title ?: throw BadDataResponseException(),
        subtitle = subtitle.orEmpty(),
        osType = osType?.let { toOsType(it) }
            ?: throw BadDataResponseException(),
        created = Date(TimeUnit.SECONDS.toMillis(created ?: throw BadDataResponseException())),
        expired = Date(TimeUnit.SECONDS.toMillis(endTime ?: throw BadDataResponseException())),
        status = NotificationStatus.fromInt(
            isNotification = true,
            value = status ?: throw BadDataResponseException(),
        ),
    )
