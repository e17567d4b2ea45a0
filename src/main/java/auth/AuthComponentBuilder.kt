/*
 * Supplies a factory of authorisation components. The factory receives the full set of
 * dependencies but keeps only six of them for the component it makes. That component also serves
 * as its own view model provider. Its attachFragment fills an AuthFragment's provider and page
 * factories, but only if the fragment has the same screen params the component was built with.
 */
package auth

import coroutines.CoroutinesLib
import login.AuthLoginFragmentFactory
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.auth.impl.presentation.AuthViewModel
import registration.RegistrationFragmentFactory
import registration.RegistrationTypeChoiceFragmentFactory
import router.Router
import router.AppScreensProvider
import config.ConfigRepository
import domain.DomainSource
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** Builds [AuthComponent]s, as a generated component's builder would. */
object AuthComponentBuilder {
    /**
     * Each call returns a new factory object, and each create call returns a new component.
     */
    fun factory(): AuthComponent.Factory = object : AuthComponent.Factory {
        // the settings, screens provider and remote config are for the pages the slice doesn't hold
        override fun create(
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
        ): AuthComponent = AuthComponentImpl(coroutinesLib, authLoginFragmentFactory, registrationTypeChoiceFragmentFactory,
            registrationFragmentFactory, screenParams, router)
    }

    /** One authorisation screen's graph: it hands the screen its pages' factories and its view model. */
    private class AuthComponentImpl(
        private val coroutinesLib: CoroutinesLib,
        private val authLoginFragmentFactory: AuthLoginFragmentFactory,
        private val registrationTypeChoiceFragmentFactory: RegistrationTypeChoiceFragmentFactory,
        private val registrationFragmentFactory: RegistrationFragmentFactory,
        private val screenParams: AuthScreenParams,
        private val router: Router,
    ) : AuthComponent, AuthViewModelProvider {

        /**
         * Builds a fresh view model on every call, nothing is cached. The login repository comes
         * from the login page's factory and the dispatchers from coroutinesLib.
         */
        override fun viewModel(): AuthViewModel =
            AuthViewModel(router, authLoginFragmentFactory.loginRepository, coroutinesLib.coroutineDispatchers)

        override fun attachFragment(fragment: AuthFragment) {
            // Throws IllegalStateException when the screen params differ, for example when a
            // component made for Login is attached to a Registration fragment. It throws before
            // any of the fragment's fields are set.
            check(fragment.screenParams == screenParams) { "The component was built for $screenParams, not ${fragment.screenParams}" }
            // The component itself becomes the fragment's provider, so the fragment's view models
            // come from viewModel() above.
            fragment.viewModelProvider = this
            fragment.authLoginFragmentFactory = authLoginFragmentFactory
            fragment.registrationTypeChoiceFragmentFactory = registrationTypeChoiceFragmentFactory
            fragment.registrationFragmentFactory = registrationFragmentFactory
        }
    }
}
