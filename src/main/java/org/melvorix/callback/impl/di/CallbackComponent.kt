/*
 * Builds the call-back area's shared objects once per component and hands them to the two
 * fragments through public fields and viewModelFactory. Each lazy field is created on first read
 * and then reused. So the repository, the filter and the resource manager that different view
 * models receive are the same instances. Fragments reach the component through of(), which goes
 * through the application object.
 */
package org.melvorix.callback.impl.di

import android.content.Context
import coroutines.CoroutineDispatchers
import dialogs.ActionDialogManager
import lottie.LottieConfigurator
import org.melvorix.analytics.domain.scope.ScreenAnalytics
import org.melvorix.callback.impl.data.CallbackRepository
import org.melvorix.callback.impl.domain.usecase.CallbackHistoryFilterUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallThemesUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallbackInfoUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallbackSettingsUseCase
import org.melvorix.callback.impl.domain.usecase.SendCallUseCase
import org.melvorix.callback.impl.presentation.call.OrderCallViewModel
import org.melvorix.callback.impl.domain.model.CallThemeModel
import org.melvorix.callback.impl.presentation.theme_selector.ThemeSelectorViewModel
import org.melvorix.callback.impl.presentation.theme_selector.ThemeSelectorViewModel_Factory
import org.melvorix.callback.impl.presentation.call.OrderCallViewModel_Factory
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import logging.LogManager
import navigation.CallbackNavigator
import org.melvorix.callback.impl.domain.usecase.GetCallbackHistoryUseCase
import org.melvorix.callback.impl.presentation.history.CallbackHistoryViewModel
import org.melvorix.callback.impl.presentation.history.CallbackHistoryViewModel_Factory
import org.melvorix.callback.impl.presentation.main.MainCallbackViewModel
import org.melvorix.callback.impl.presentation.main.MainCallbackViewModel_Factory
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader
import resources.ResourceManager
import router.Router
import snackbar.SnackbarManager

/**
 * The call-back area's graph on the app-wide singletons of [appGraph]: the history of the user's
 * calls back from the back end, the order of a new one and the screens' view models, made through the files' factories.
 */
class CallbackComponent(
    private val context: Context,
    private val appGraph: AppGraph,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val configRepository: () -> config.ConfigRepository,
    private val balanceInteractor: javax.inject.Provider<balance.BalanceInteractor>,
) {
    /**
     * OrderCallViewModel reads this through the factory and OrderCallFragment wraps it, so both
     * use this one instance.
     */
    val resourceManager by lazy { ResourceManager(context) }
    /**
     * The same snackbar manager goes to both the call order fragment and the history fragment.
     */
    val snackbarManager by lazy { SnackbarManager() }
    /**
     * CallbackHistoryFragment receives this when it attaches.
     */
    val actionDialogManager by lazy { ActionDialogManager(context) }
    /**
     * One repository serves the topics, order and history use cases below.
     */
    private val repository by lazy { CallbackRepository(appGraph.serviceGenerator, appGraph.tokenRefresher) }
    private val filterUseCase by lazy {
        // The use case reads the saved filter once, when it is first built. Keeping one instance
        // here lets each new history view model start from the filter chosen last, without reading
        // the preferences again.
        CallbackHistoryFilterUseCase(context.getSharedPreferences(CallbackHistoryFilterUseCase.PREFERENCES, Context.MODE_PRIVATE))
    }

    /** The view models of the call-back screens. */
    val viewModelFactory: ViewModelFactory by lazy {
        // The map is keyed by view model class. Each lambda builds its value whenever it is
        // invoked: lambdas that name a field here return the shared lazy instance, while ones such
        // as { CoroutineDispatchers() } or { LottieConfigurator() } build a new object on each
        // call. configRepository is called only when a GetRemoteConfigUseCase is made, and
        // balanceInteractor is passed on as the Provider it already is.
        ViewModelFactory(
            mapOf(
                MainCallbackViewModel::class.java to MainCallbackViewModel_Factory.create({ router }, { ScreenAnalytics(appGraph.analyticsTracker) }),
                OrderCallViewModel::class.java to OrderCallViewModel_Factory.create(
                    { GetRemoteConfigUseCase(configRepository()) }, { settings.SettingsProvider() }, { appGraph.connectionObserver },
                    { appsettings.AppSettingsManager() }, { navigation.AppErrorHandler() }, { navigation.Navigator() }, { CoroutineDispatchers() },
                    { appGraph.analyticsTracker }, { LogManager() }, { CallbackAnalytics(appGraph.analyticsTracker) },
                    { ScreenAnalytics(appGraph.analyticsTracker) }, { GetCallbackInfoUseCase(appGraph.getProfileUseCase) },
                    { appGraph.userInteractor }, balanceInteractor, { GetCallThemesUseCase(repository) }, { GetCallbackSettingsUseCase() },
                    { SendCallUseCase(repository) }, { errorHandler }, { resourceManager }, { CallbackNavigator(router) },
                    { navigation.AppNavigator() }, { LottieConfigurator() }, { screendata.ScreenDataProvider() },
                ),
                CallbackHistoryViewModel::class.java to CallbackHistoryViewModel_Factory.create(
                    { GetCallbackHistoryUseCase(repository) }, { filterUseCase }, { resourceManager }, { CoroutineDispatchers() },
                    { appGraph.connectionObserver }, { LottieConfigurator() }, { errorHandler },
                ),
            ),
        )
    }

    /** The view model of the topic list offering [themes]. */
    fun themeSelectorViewModelFactory(themes: List<CallThemeModel>) =
        ViewModelFactory(mapOf(ThemeSelectorViewModel::class.java to ThemeSelectorViewModel_Factory.create { themes }))

    /**
     * The casts need the application to be an ApplicationLoader whose applicationComponent is an
     * AppComponentImpl; otherwise they throw ClassCastException, from the fragments' onAttach.
     */
    companion object {
        /** The app's call-back graph. */
        fun of(context: Context): CallbackComponent =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).callbackComponent
    }
}
