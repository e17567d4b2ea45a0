package router

/** Opens the authenticator's menu. */
interface AuthenticatorNavigator {
    fun openAuthenticator()
}
