package org.melvorix.client1.providers

import router.AppScreensProvider
import router.AuthenticatorNavigator
import router.Router

/** Opens the authenticator's menu of [screens] on [router]. */
class AuthenticatorNavigatorImpl(private val router: Router, private val screens: AppScreensProvider) : AuthenticatorNavigator {
    override fun openAuthenticator() = router.navigateTo(screens.authenticatorMenuScreen())
}
