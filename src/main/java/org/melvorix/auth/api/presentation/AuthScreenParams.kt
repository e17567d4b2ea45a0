package org.melvorix.auth.api.presentation

/** The authorisation screen's arguments: the login page or the registration page. */
sealed class AuthScreenParams {
    /** The login page. */
    data object Login : AuthScreenParams()

    /** The registration page, offering [registrationTypeIds] (all the partner's types when empty). */
    data class Registration(val registrationTypeIds: List<Int>) : AuthScreenParams()
}

/** Builds the login page's arguments. */
class LoginScreenParamsBuilder {
    fun build(): AuthScreenParams = AuthScreenParams.Login
}

/** Builds the registration page's arguments. */
class RegistrationScreenParamsBuilder {
    fun build(registrationTypeIds: List<Int>): AuthScreenParams = AuthScreenParams.Registration(registrationTypeIds)
}
