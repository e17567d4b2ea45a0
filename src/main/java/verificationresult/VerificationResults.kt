package verificationresult

import com.melvorix.onexuser.domain.models.TemporaryToken

/** A checked code of a user not signed in: the token of the next step, null when none is needed. */
data class CodeCheckResult(val temporaryToken: TemporaryToken?)

/** A checked password-restore code: the token of the step that sets the new password. */
data class RestorePasswordResult(val temporaryToken: TemporaryToken)
