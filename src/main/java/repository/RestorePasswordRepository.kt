package repository

import com.melvorix.onexuser.domain.models.TemporaryToken
import finalstep.FinalStepResult
import outcomes.PasswordChangeOutcome
import passwordchange.PasswordChangeResult
import pow.PowWrapper
import restoremodel.PhoneRestoreResult

/** Changing the signed-in user's password and restoring a forgotten one through the back end. */
interface RestorePasswordRepository {
    /** The rules that a new password must meet, as the back end words them. */
    suspend fun getPasswordRequirements(): List<String>

    /** Checks the current [password]; the next step's token when it is right. */
    suspend fun checkCurrentPassword(password: String, powWrapper: PowWrapper): PasswordChangeResult

    /** Changes the password of [userId] to [newPassword] in the step that the current password opened. */
    suspend fun changePassword(newPassword: String, userId: Long): PasswordChangeOutcome

    /** Starts a restore by [email]; the token of the restore, whose code goes to the mailbox. */
    suspend fun restorePasswordByEmail(email: String, captchaText: String, captchaId: String): TemporaryToken

    /** Sets [password] for [userId] once the restore [token]'s code was confirmed. */
    suspend fun setNewPassword(password: String, userId: Long, token: TemporaryToken): Boolean

    /** Starts a restore by [phone]; the restore's token, whose code comes by SMS. */
    suspend fun restorePasswordByPhone(phone: String, captchaText: String, captchaId: String): PhoneRestoreResult

    /** True when [password] meets the back end's rules. */
    suspend fun checkPassword(password: String): Boolean

    /** Ends the change that [token] stands for. */
    suspend fun changePasswordFinalStep(token: TemporaryToken): FinalStepResult
}
