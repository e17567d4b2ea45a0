package org.melvorix.client1.util

import authscreen.AuthScreenFactory
import com.github.terrakok.cicerone.Cicerone
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.client1.util.navigation.NavBarScreenFactory
import org.melvorix.ui_common.router.NavBarScreenTypes
import router.LocalCiceroneHolder
import router.Router

/**
 * One Cicerone per tab of the bottom navigation bar. A new tab's router starts on the tab's screen;
 * a tab that shows the user's own data starts on the login screen while no user is signed in.
 */
class LocalCiceroneHolderImpl(
    private val userInteractor: UserInteractor,
    private val navBarScreenFactory: NavBarScreenFactory,
    private val authScreenFactory: AuthScreenFactory,
) : LocalCiceroneHolder {

    private val cicerones = mutableMapOf<NavBarScreenTypes, Cicerone<Router>>()

    override fun cicerone(tab: NavBarScreenTypes): Cicerone<Router> = cicerones.getOrPut(tab) {
        Cicerone.create(Router()).also { it.router.newRootScreen(rootScreen(tab)) }
    }

    override fun clear() = cicerones.clear()

    override fun rootScreen(tab: NavBarScreenTypes) =
        if (navBarScreenFactory.needsAuthorization(tab) && !userInteractor.isAuthorized()) authScreenFactory.authScreen(AuthScreenParams.Login)
        else navBarScreenFactory.screen(tab)
}
