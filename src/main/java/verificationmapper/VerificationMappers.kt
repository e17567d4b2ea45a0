package verificationmapper

import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexuser.domain.models.TemporaryToken
import outcomes.PasswordChangeOutcome
import passwordresponse.ChangePasswordResponse
import securitymodel.TwoFactorCheckResult
import verificationresult.CodeCheckResult
import verificationresult.RestorePasswordResult

/** A checked SMS code: the next step's token, or done when the back end sent none. */
object SmsCodeMapper {
    fun map(response: ChangePasswordResponse): PasswordChangeOutcome =
        response.token?.let { TemporaryToken(it) } ?: PasswordChangeOutcome.Completed
}

/** A checked second-factor code. */
object TwoFactorMapper {
    fun map(response: ChangePasswordResponse): TwoFactorCheckResult =
        TwoFactorCheckResult(response.token?.let { TemporaryToken(it) })
}

/** A checked restore code: the step that sets the new password must follow, so its token must be there. */
object RestorePasswordMapper {
    fun map(response: ChangePasswordResponse): RestorePasswordResult =
        RestorePasswordResult(TemporaryToken(response.token ?: throw BadDataResponseException()))
}

/** A checked SMS or e-mail code of a user not signed in. */
object SmsOrEmailMapper {
    fun map(response: ChangePasswordResponse): CodeCheckResult =
        CodeCheckResult(response.token?.let { TemporaryToken(it) })
}
