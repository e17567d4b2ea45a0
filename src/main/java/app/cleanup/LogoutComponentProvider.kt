/*
 * Declares how the logout implementations are exposed as their interfaces, and turns a
 * LogoutFeature into its LogoutApi by calling logoutApi().
 */
package app.cleanup

import di.LogoutComponent
import logoutapi.LogoutApi
import logoutfeature.LogoutFeature

abstract class LogoutComponentProvider {

    abstract fun createLogoutFeature(logoutFeatureImpl: LogoutFeatureImpl): LogoutFeature

    abstract fun createComponent(logoutComponentFactory: LogoutComponentFactoryImpl): LogoutComponent

    companion object {
        fun toLogoutApi(logoutFeature: LogoutFeature): LogoutApi {
            return logoutFeature.logoutApi()
        }
    }
}
