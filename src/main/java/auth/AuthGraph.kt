package auth

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigRepository
import config.DomainService
import coroutines.CoroutineDispatchers
import coroutines.CoroutinesLib
import login.AuthLoginFragmentFactory
import login.LoginRepository
import network.ServiceGenerator
import org.melvorix.auth.api.presentation.AuthScreenParams
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.registration.impl.presentation.choice.RegistrationTypeChoiceFragment
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import registration.RegistrationFragmentFactory
import registration.RegistrationTypeChoiceFragmentFactory
import router.AppScreensProvider
import router.Router

/**
 * The sign-in area's part of the app graph: the authorisation screen's component factory, and the
 * router's [authorization] that opens that screen for guests.
 */
class AuthGraph(
    private val serviceGenerator: ServiceGenerator,
    userSession: UserSessionDataSource,
    private val userInteractor: UserInteractor,
    private val dispatchers: CoroutineDispatchers,
    private val appScreensProvider: () -> AppScreensProvider,
    private val configRepository: () -> ConfigRepository,
) {
    private val authLoginFragmentFactory = AuthLoginFragmentFactory(LoginRepository(serviceGenerator, userSession))

    // the registration pages: a type's form, and the choice among the partner's types
    private val registrationFragmentFactory = RegistrationFragmentFactory { RegistrationFragment.newInstance(it) }
    private val registrationTypeChoiceFragmentFactory = RegistrationTypeChoiceFragmentFactory { RegistrationTypeChoiceFragment.newInstance(it) }

    val componentFactory by lazy {
        AuthComponentFactoryImpl(
            object : CoroutinesLib { override val coroutineDispatchers = dispatchers },
            authLoginFragmentFactory, registrationTypeChoiceFragmentFactory, registrationFragmentFactory,
            DomainService(serviceGenerator), appScreensProvider(), GetRemoteConfigUseCase(configRepository()), configRepository(),
        )
    }

    /** The router's authorization: the session says whether a user is signed in; guests get the login screen. */
    val authorization = object : Router.Authorization {
        override fun isAuthorized(): Boolean = userInteractor.isAuthorized()

        override fun loginScreen(): Screen = FragmentScreen { AuthFragment.newInstance(AuthScreenParams.Login) }
    }
}
