package dependencies

import app.authenticator.api.AuthenticatorApi

/**
 * What the application graph gives the features that ask for a AuthDependency.
 */
interface AuthDependency {
    fun authenticatorApi(): AuthenticatorApi
}
