package authorization

import com.melvorix.onexuser.domain.user.UserInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Whether a user is logged in, now and after each change of the session. */
class ObserveLoginStateUseCase(private val userInteractor: UserInteractor) {
    operator fun invoke(): Flow<LoginState> = userInteractor.getUserFlow()
        .map { LoginState(userInteractor.isAuthorized()) }
        .onStart { emit(LoginState(userInteractor.isAuthorized())) }
        .distinctUntilChanged()

    /** The login state: [isLoggedIn] while a user is signed in. */
    data class LoginState(val isLoggedIn: Boolean) {
        /** [isLoggedIn] under the name some callers use. */
        val isAuthorized: Boolean get() = isLoggedIn
    }
}
