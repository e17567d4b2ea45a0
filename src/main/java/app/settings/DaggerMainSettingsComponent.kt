/*
 * Carries four of the factory's fifteen inputs to the main settings fragment. factory() gives a
 * new Factory, its create builds the component, and inject copies the kept objects into the
 * fragment's fields. Every fragment injected by one component receives the same four instances.
 */
package app.settings

import com.melvorix.onexcore.domain.usecase.GetOsVersionCodeUseCase
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import router.Router
import userdata.UserRepository

/**
 * The main settings graph, kept by hand as a generated component would be: it injects into the
 * fragment the members it reads; the factory's other inputs have no user in the fragment.
 */
class DaggerMainSettingsComponent private constructor(
    private val userRepository: UserRepository,
    private val getOsVersionCodeUseCase: GetOsVersionCodeUseCase,
    private val router: Router,
    private val tipsDialogFeature: tipsdialog.TipsDialogFeature,
) : MainSettingsComponent {

    /**
     * The fragment holds none of these until inject runs, so inject must come before the fragment
     * reads them. A second call writes the same objects again.
     */
    override fun inject(fragment: MainSettingsFragment) {
        fragment.userRepository = userRepository
        fragment.getOsVersionCodeUseCase = getOsVersionCodeUseCase
        fragment.router = router
        fragment.tipsDialogFeature = tipsDialogFeature
    }

    private class Factory : MainSettingsComponent.MainSettingsComponentFactory {
        /**
         * The parameter order follows the interface. The constructor call is positional, so its
         * four arguments must stay in the constructor's order, which is not the order they have
         * here.
         */
        override fun create(
            coroutinesLib: coroutines.CoroutinesLib,
            demoConfigFeature: democonfig.DemoConfigFeature,
            tipsDialogFeature: tipsdialog.TipsDialogFeature,
            settingsScreenProvider: navigation.SettingsScreenProvider,
            connectionObserver: org.melvorix.ui_common.utils.internet.ConnectionObserver,
            personalScreenFactory: personal.PersonalScreenFactory,
            calendarEventFeature: calendarevent.CalendarEventFeature,
            errorHandler: org.melvorix.ui_common.utils.ErrorHandler,
            userRepository: UserRepository,
            tokenRefresher: com.melvorix.onexuser.domain.managers.TokenRefresher,
            getRemoteConfigUseCase: org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase,
            publicPreferencesWrapper: preferences.PublicPreferencesWrapper,
            router: Router,
            getOsVersionCodeUseCase: GetOsVersionCodeUseCase,
            snackbarManager: snackbar.SnackbarManager,
        ): MainSettingsComponent = DaggerMainSettingsComponent(userRepository, getOsVersionCodeUseCase, router, tipsDialogFeature)
    }

    companion object {
        @JvmStatic
        fun factory(): MainSettingsComponent.MainSettingsComponentFactory = Factory()
    }
}
