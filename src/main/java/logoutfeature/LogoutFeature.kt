package logoutfeature

import logoutapi.LogoutApi

/** The logout feature; its API is itself. */
interface LogoutFeature : LogoutApi {
    fun logoutApi(): LogoutApi = this
}
