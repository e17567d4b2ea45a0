/*
 * Keeps the long-lived collaborators of the authentication screen and turns them into an
 * AuthComponent when asked. The caller supplies only the router and the screen parameters.
 * Everything else is captured at construction and passed unchanged to the factory obtained from
 * AuthComponentBuilder.
 */
package auth

import di.ComponentFactory
import coroutines.CoroutinesLib
import login.AuthLoginFragmentFactory
import registration.RegistrationFragmentFactory
import registration.RegistrationTypeChoiceFragmentFactory
import domain.DomainSource
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import router.AppScreensProvider
import router.Router
import config.ConfigRepository

/**
 * createComponent has no override modifier, so it is not declared by ComponentFactory and callers
 * need this concrete type to reach it.
 */
class AuthComponentFactoryImpl(
    private val coroutinesLib: CoroutinesLib,
    private val authLoginFragmentFactory: AuthLoginFragmentFactory,
    private val registrationTypeChoiceFragmentFactory: RegistrationTypeChoiceFragmentFactory,
    private val registrationFragmentFactory: RegistrationFragmentFactory,
    private val applicationSettingsRepository: DomainSource,
    private val appScreensProvider: AppScreensProvider,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val configRepository: ConfigRepository,
) : ComponentFactory {
    /**
     * Router and screenParams come per call, so each host can open the screen with its own
     * navigation and arguments. The other eight dependencies come from the constructor fields.
     */
    fun createComponent(router: Router, screenParams: AuthScreenParams): AuthComponent {
        // Named arguments tie each field to the Factory parameter of the same name, so reordering
        // the Factory's parameters cannot silently swap the three fragment factories.
        return AuthComponentBuilder.factory()
            .create(
                coroutinesLib = coroutinesLib,
                authLoginFragmentFactory = authLoginFragmentFactory,
                registrationTypeChoiceFragmentFactory = registrationTypeChoiceFragmentFactory,
                registrationFragmentFactory = registrationFragmentFactory,
                screenParams = screenParams,
                router = router,
                applicationSettingsRepository = applicationSettingsRepository,
                appScreensProvider = appScreensProvider,
                getRemoteConfigUseCase = getRemoteConfigUseCase,
                configRepository = configRepository,
            )
    }
}
