package phone

import com.melvorix.onexuser.domain.models.TemporaryToken
import outcomes.PasswordChangeOutcome
import securityrepository.SecurityVerificationRepository

/** Checks a typed code: against the change of [token], or, without one, against the user's last code. */
class CheckCodeUseCase(private val repository: SecurityVerificationRepository) {
    suspend operator fun invoke(code: String, token: TemporaryToken?): PasswordChangeOutcome =
        if (token == null) repository.checkSmsCodeForNotToken(code) else repository.checkSmsCode(code, token)
}
