/*
 * Stores fourteen dependencies from its constructor and, on each createComponent call, combines
 * them with a caller-supplied Router to build a MainSettingsComponent through
 * DaggerMainSettingsComponent.factory(). The Router is the only argument that can differ between
 * calls, because every other argument is the same stored instance each time. Callers take the
 * returned component and call its inject method on the fragment.
 */
package app.settings

import calendarevent.CalendarEventFeature
import com.melvorix.onexcore.domain.usecase.GetOsVersionCodeUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import democonfig.DemoConfigFeature
import featurecore.ComponentFeature
import coroutines.CoroutinesLib
import navigation.SettingsScreenProvider
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import personal.PersonalScreenFactory
import preferences.PublicPreferencesWrapper
import router.Router
import snackbar.SnackbarManager
import tipsdialog.TipsDialogFeature
import userdata.UserRepository

/**
 * Each constructor value is stored unchanged and reused for every component this provider builds.
 */
class MainSettingsComponentProvider(
    private val demoConfigFeature: DemoConfigFeature,
    private val tipsDialogFeature: TipsDialogFeature,
    private val settingsScreenProvider: SettingsScreenProvider,
    private val connectionObserver: ConnectionObserver,
    private val personalScreenFactory: PersonalScreenFactory,
    private val calendarEventFeature: CalendarEventFeature,
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val userRepository: UserRepository,
    private val tokenRefresher: TokenRefresher,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val publicPreferencesWrapper: PublicPreferencesWrapper,
    private val getOsVersionCodeUseCase: GetOsVersionCodeUseCase,
    private val snackbarManager: SnackbarManager,
) : ComponentFeature {

    /**
     * Because the Router arrives here rather than through the constructor, one provider instance
     * can build components against different routers.
     */
    fun createComponent(router: Router): MainSettingsComponent {
        // Named arguments match each value to its factory parameter, even though the constructor
        // lists them in another order. Adding a factory parameter therefore needs a matching
        // constructor field, or a new argument to this method, plus one named entry here.
        return DaggerMainSettingsComponent.factory().create(
            coroutinesLib = coroutinesLib,
            demoConfigFeature = demoConfigFeature,
            tipsDialogFeature = tipsDialogFeature,
            settingsScreenProvider = settingsScreenProvider,
            connectionObserver = connectionObserver,
            personalScreenFactory = personalScreenFactory,
            calendarEventFeature = calendarEventFeature,
            errorHandler = errorHandler,
            userRepository = userRepository,
            tokenRefresher = tokenRefresher,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            publicPreferencesWrapper = publicPreferencesWrapper,
            router = router,
            getOsVersionCodeUseCase = getOsVersionCodeUseCase,
            snackbarManager = snackbarManager
        )
    }

}
