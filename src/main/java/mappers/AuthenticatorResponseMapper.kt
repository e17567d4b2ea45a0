/*
 * Mapped approvals use the given decryptor and notifications need none. A missing list becomes
 * empty, while any bad element throws from its mapper.
 */
package mappers

import approvals.ApprovalsResponse
import operationmodels.AuthenticatorResponse

fun ApprovalsResponse.toAuthenticatorResponse(
    decryptedCode: (String, String, String) -> String,
): AuthenticatorResponse =
    AuthenticatorResponse(
        approvals = approvals
            ?.map { it.toAuthenticatorOperation(decryptedCode) }
            .orEmpty(),
        notification = notifications
            ?.map { it.toNotificationModel() }
            .orEmpty(),
    )
