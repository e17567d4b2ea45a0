package org.melvorix.client1.providers

import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.user.UserInteractor
import router.Router

/** Answers the router from the app's user session; the login screen comes from the app's screens. */
class UserAuthorization(
    private val userInteractor: UserInteractor,
    private val appScreenFactory: AppScreenFactory,
) : Router.Authorization {

    override fun isAuthorized(): Boolean = userInteractor.isAuthorized()

    override fun loginScreen(): Screen = appScreenFactory.loginScreen()
}
