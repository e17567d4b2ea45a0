/*
 * Declares the suspend calls through which the app has the back end send and check confirmation
 * codes, validate a phone, change the phone and bind an e-mail. Most calls carry a TemporaryToken
 * that ties them to one step, and startBindEmailAction is the only one that returns such a token.
 * SmsRepository calls sendOrResendCode with needToken true and an empty messageId.
 */
package securityrepository

import com.melvorix.onexuser.domain.models.TemporaryToken
import outcomes.PasswordChangeOutcome
import phonecheck.PhoneCheckResult
import pow.PowWrapper
import securitymodel.ChangePhoneResult
import securitymodel.CodeSendResult
import securitymodel.TwoFactorCheckResult
import verificationresult.CodeCheckResult
import verificationresult.RestorePasswordResult

/** The back end's checks of the user's phone, codes and e-mail. */
interface SecurityVerificationRepository {
    suspend fun validatePhoneNumber(phone: String): PhoneCheckResult

    /**
     * Gives the same result type as checkSmsCode but takes only the code, with no TemporaryToken.
     */
    suspend fun checkSmsCodeForNotToken(code: String): PasswordChangeOutcome

    suspend fun sendOrResendCodeWithoutAuth(temporaryToken: TemporaryToken, messageId: String): CodeSendResult

    suspend fun checkTwoFactorAuthenticationCode(code: String, token: TemporaryToken): TwoFactorCheckResult

    suspend fun requestSMSViaTelegram(temporaryToken: TemporaryToken): CodeSendResult

    suspend fun checkRestorePasswordCode(code: String, token: TemporaryToken): RestorePasswordResult

    /**
     * Takes a PowWrapper and no token; startBindEmailAction is the only other call here that takes
     * a PowWrapper.
     */
    suspend fun changePhone(countryCode: String, phone: String, countryId: Int, powWrapper: PowWrapper): ChangePhoneResult

    suspend fun voiceCallRequest(temporaryToken: TemporaryToken): CodeSendResult

    suspend fun sendOrResendCode(token: TemporaryToken, needToken: Boolean, messageId: String): CodeSendResult

    suspend fun checkSmsCode(code: String, token: TemporaryToken): PasswordChangeOutcome

    suspend fun checkRestorePasswordCodeForNotAuth(code: String, token: TemporaryToken): RestorePasswordResult

    suspend fun startBindEmailAction(email: String, powWrapper: PowWrapper): TemporaryToken

    /**
     * Returns Unit, so unlike the other code checks it hands back no result value.
     */
    suspend fun checkSentCode(code: String, token: TemporaryToken)

    suspend fun checkSmsOrEmailCodeForNotAuth(code: String, token: TemporaryToken): CodeCheckResult
}
