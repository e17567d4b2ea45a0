/*
 * Describes the injector for MainSettingsFragment. Its factory takes fifteen dependencies at once,
 * covering coroutines, navigation, network state, error handling, user and token data, remote
 * config, preferences and snackbars, and returns a component whose single inject method receives
 * the fragment.
 */
package app.settings

import calendarevent.CalendarEventFeature
import com.melvorix.onexcore.domain.usecase.GetOsVersionCodeUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import democonfig.DemoConfigFeature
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

interface MainSettingsComponent {

    /**
     * A component instance must first come from the factory below; the fragment then gets its
     * dependencies only through this call, since the interface exposes no getters.
     */
    fun inject(fragment: MainSettingsFragment)

    interface MainSettingsComponentFactory {

        // All fifteen arguments are non-null with no defaults. MainSettingsComponentProvider
        // supplies the Router per call and the other fourteen from its constructor.
        fun create(
            coroutinesLib: CoroutinesLib,
            demoConfigFeature: DemoConfigFeature,
            tipsDialogFeature: TipsDialogFeature,
            settingsScreenProvider: SettingsScreenProvider,
            connectionObserver: ConnectionObserver,
            personalScreenFactory: PersonalScreenFactory,
            calendarEventFeature: CalendarEventFeature,
            errorHandler: ErrorHandler,
            userRepository: UserRepository,
            tokenRefresher: TokenRefresher,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            router: Router,
            getOsVersionCodeUseCase: GetOsVersionCodeUseCase,
            snackbarManager: SnackbarManager,
        ): MainSettingsComponent
    }
}
