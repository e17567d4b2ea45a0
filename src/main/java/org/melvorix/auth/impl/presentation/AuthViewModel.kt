package org.melvorix.auth.impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginRepository
import router.Router

/** The sign-in screen's view model: signs in through [loginRepository] and closes the screen on [router] once signed in. */
class AuthViewModel(
    private val router: Router,
    private val loginRepository: LoginRepository,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    /** Signs in with [login] and [password]; both must be filled in. */
    fun login(login: String, password: String) {
        if (login.isBlank() || password.isEmpty()) {
            _state.value = State.EmptyFields
            return
        }
        if (_state.value == State.Loading) return
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = try {
                withContext(dispatchers.io) { loginRepository.login(login, password) }
                router.exit()
                State.SignedIn
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                State.Error(failure.message ?: failure.javaClass.simpleName)
            }
        }
    }

    /** What the sign-in form shows. */
    sealed interface State {
        data object Idle : State
        data object EmptyFields : State
        data object Loading : State
        data object SignedIn : State
        data class Error(val message: String) : State
    }
}
