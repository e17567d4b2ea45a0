package authscreen

import com.github.terrakok.cicerone.Screen
import org.melvorix.auth.api.presentation.AuthScreenParams
import router.Router

/** The authorisation screens: login and registration both open on the login screen that [router]'s authorization gives. */
class AuthScreenFactory(private val router: Router) {
    fun authScreen(params: AuthScreenParams): Screen =
        checkNotNull(router.authorization) { "The router has no authorization: the user session is not set up" }.loginScreen()
}
