/*
 * Converts a raw authenticator operation response into the domain operation. It throws
 * BadDataResponseException as soon as any required field is null; only subtitle may be absent, and
 * it becomes empty.
 */
package mappers

import operationresponses.AuthenticatorOperationResponse
import operationtypes.toAuthenticatorOperationType
import operationmodels.AuthenticatorOperation
import com.melvorix.onexcore.BadDataResponseException
import java.util.Date
import java.util.concurrent.TimeUnit
import ostypes.toOsType

/**
 * Timestamps arrive in seconds and are scaled to milliseconds for Date, so 90 becomes 90,000. The
 * caller's decryptor gets the encrypted code, key and iv in that order, only once all three are
 * non-null, and its result becomes the code.
 */
fun AuthenticatorOperationResponse.toAuthenticatorOperation(
    decryptedCode: (String, String, String) -> String,
): AuthenticatorOperation = AuthenticatorOperation(
    id = id ?: throw BadDataResponseException(),
    uuid = uuid ?: throw BadDataResponseException(),
    type = type?.let { toAuthenticatorOperationType(it) }
        ?: throw BadDataResponseException(),
    title = title ?: throw BadDataResponseException(),
    subtitle = subtitle.orEmpty(),
    osType = osType?.let { toOsType(it) }
        ?: throw BadDataResponseException(),
    screenLength = screenLength ?: throw BadDataResponseException(),
    created = Date(TimeUnit.SECONDS.toMillis(created ?: throw BadDataResponseException())),
    expired = Date(TimeUnit.SECONDS.toMillis(expired ?: throw BadDataResponseException())),
    code = decryptedCode(
        encryptCode ?: throw BadDataResponseException(),
        encryptKey ?: throw BadDataResponseException(),
        iv ?: throw BadDataResponseException()
    ),
    deviceName = deviceName ?: throw BadDataResponseException(),
    deviceFullName = deviceFullName ?: throw BadDataResponseException(),
)
