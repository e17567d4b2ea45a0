/*
 * Maps a password-change response to a PasswordChangeResult, wrapping the token and keeping only
 * the type names SmsActivationType.fromName resolves; a null list becomes empty.
 */
package domain.sms

import passwordresponse.ChangePasswordResponse
import com.melvorix.onexuser.domain.models.SmsActivationType
import com.melvorix.onexuser.domain.models.TemporaryToken
import passwordchange.PasswordChangeResult

fun ChangePasswordResponse.toTemporaryToken() =
    PasswordChangeResult(
        temporaryToken = TemporaryToken(token),
        availableTypes = availableTypes?.mapNotNull { SmsActivationType.fromName(it) }
            ?: emptyList()
    )
