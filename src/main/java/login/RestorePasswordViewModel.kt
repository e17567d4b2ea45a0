package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import captcha.CaptchaDelegateHelper
import com.melvorix.onexuser.domain.models.TemporaryToken
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.RestorePasswordRepository
import securityrepository.SecurityVerificationRepository

/**
 * The restore of a forgotten password from the login screen: a code is sent to the account's e-mail (the
 * captcha is the back end's proof of work, solved by [captcha]), then the code, checked for a user not signed
 * in, lets the new password be set for the account.
 */
class RestorePasswordViewModel(
    private val restorePasswordRepository: RestorePasswordRepository,
    private val securityVerificationRepository: SecurityVerificationRepository,
    private val captcha: CaptchaDelegateHelper,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    /** The restore's token, once its code was sent. */
    private var token: TemporaryToken? = null

    /** Sends the restore's code to [email]. */
    fun sendCode(email: String) = step {
        val pow = captcha.solve()
        token = restorePasswordRepository.restorePasswordByEmail(email.trim(), captchaText = pow.powAnswer, captchaId = pow.powToken)
        State.CodeSent(email.trim())
    }

    /** Sets [password] for the account [accountId] with the [code] that was sent. */
    fun setPassword(accountId: String, code: String, password: String) = step {
        val confirmed = securityVerificationRepository.checkRestorePasswordCodeForNotAuth(code.trim(), checkNotNull(token))
        check(restorePasswordRepository.setNewPassword(password, accountId.trim().toLong(), confirmed.temporaryToken)) { "The password was not set" }
        State.Restored
    }

    private fun step(block: suspend () -> State) {
        if (_state.value == State.Loading) return
        val codeSent = token != null
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = try {
                withContext(dispatchers.io) { block() }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                State.Error(failure.message ?: failure.javaClass.simpleName, codeSent)
            }
        }
    }

    /** What the restore page shows. */
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class CodeSent(val email: String) : State
        data class Error(val message: String, val codeSent: Boolean) : State
        data object Restored : State
    }
}
