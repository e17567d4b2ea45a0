/*
 * Declares the dependency graph for the authentication screen. Its nested Factory takes the shared
 * collaborators plus the per-screen router and parameters and returns a component, and the
 * component is then bound to an AuthFragment through attachFragment.
 */
package auth

import coroutines.CoroutinesLib
import login.AuthLoginFragmentFactory
import registration.RegistrationFragmentFactory
import registration.RegistrationTypeChoiceFragmentFactory
import domain.DomainSource
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import router.AppScreensProvider
import router.Router
import config.ConfigRepository

interface AuthComponent {

    interface Factory {
        /**
         * The settings source is passed under the name applicationSettingsRepository even though
         * its type is DomainSource.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            authLoginFragmentFactory: AuthLoginFragmentFactory,
            registrationTypeChoiceFragmentFactory: RegistrationTypeChoiceFragmentFactory,
            registrationFragmentFactory: RegistrationFragmentFactory,
            screenParams: AuthScreenParams,
            router: Router,
            applicationSettingsRepository: DomainSource,
            appScreensProvider: AppScreensProvider,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            configRepository: ConfigRepository,
        ): AuthComponent
    }

    /**
     * This is the component's only declared member, so the fragment is handed to the component
     * rather than the component returning objects.
     */
    fun attachFragment(fragment: AuthFragment)
}
