package authscreen

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.auth.impl.presentation.AuthFragment
import router.Router

/** The authorisation screens: login opens on the login screen that [router]'s authorization gives, registration on the authorisation screen's registration page. */
class AuthScreenFactory(private val router: Router) {
    fun authScreen(params: AuthScreenParams): Screen = when (params) {
        AuthScreenParams.Login ->
            checkNotNull(router.authorization) { "The router has no authorization: the user session is not set up" }.loginScreen()
        is AuthScreenParams.Registration -> FragmentScreen { AuthFragment.newInstance(params) }
    }
}
