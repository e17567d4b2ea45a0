/*
 * Builds, on first read, the factory for the insights components out of the app graph, the
 * settings graph, the navigator graph and the application's coupon feature. Most inputs are
 * app-wide objects passed through. Others, such as the bet alert manager, the repositories, the
 * parser and the use cases, are made new for this factory. Inputs backed by preferences open named
 * private files through one helper, and the coupon feature is looked up from the application
 * object on each read.
 */
package app.insights

import android.content.Context
import android.content.SharedPreferences
import app.settings.SettingsGraph
import coroutines.CoroutinesLib
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.app.AppGraph
import org.welvavan.app.ApplicationLoader

/**
 * The insights pages' part of the application graph: the insights component factory on the app
 * graph's singletons, the settings area's objects and the coupon's features.
 */
internal class InsightsGraph(
    private val context: Context,
    private val graph: AppGraph,
    private val settingsGraph: SettingsGraph,
    private val app: AppComponentImpl,
) {
    /**
     * Android returns the same preferences object for a given name within a process, so the quick
     * bet feature and the coefficient view repository, both opened under
     * QuickBetFeature.PREFERENCES, share one file.
     */
    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Casts the application context on every read, so this works only when the application is an
     * ApplicationLoader; any other application type throws a ClassCastException at the first read.
     */
    private val coupon get() = (context.applicationContext as ApplicationLoader).couponFeature

    /** The factory of the insights pages' components. */
    val componentFactory by lazy {
        // Built once, on first read. The coupon getter is read several times in here: for the
        // coupon feature, its edit-event features, its coupon repository and its component as the
        // make-bet feature. The coroutine library object reads the settings dispatchers once, when
        // it is created.
        InsightsComponentFactory(
            coroutinesLib = object : CoroutinesLib { override val coroutineDispatchers = settingsGraph.dispatchers },
            snackbarManager = settingsGraph.snackbarManager,
            successBetAlertManager = alert.SuccessBetAlertManager(),
            relatedGamesFeature = relatedgames.RelatedGamesFeature(),
            couponFeature = coupon,
            makeBetDialogsManager = app.navigatorGraph.makeBetDialogsManager,
            connectionObserver = graph.connectionObserver,
            errorHandler = settingsGraph.errorHandler,
            resourceManager = settingsGraph.resourceManager,
            userRepository = settingsGraph.userRepository,
            tokenRefresher = graph.tokenRefresher,
            profileRepository = graph.profileRepository,
            testRepository = graph.testRepository,
            betEventRepository = coupon.component.draveNor.editEventFeatures,
            trackCoefRepositoryProvider = trackcoef.TrackCoefRepositoryProvider(),
            quickBetFeature = quickbet.QuickBetFeature(preferences(quickbet.QuickBetFeature.PREFERENCES)),
            actionDialogManager = dialogs.ActionDialogManager(context),
            coefViewPrefsRepositoryProvider = coefview.CoefViewPrefsRepositoryProvider(),
            eventGroupRepository = events.EventGroupRepository(),
            eventRepository = events.EventRepository(),
            marketParser = parser.MarketParser(),
            applicationSettingsDataSource = graph.applicationSettings,
            requestParamsDataSource = graph.requestParams,
            serviceGenerator = graph.serviceGenerator,
            appScreensProvider = graph.appScreensProvider,
            makeQuickBetUseCase = betusecase.MakeQuickBetUseCase(),
            feedFeature = feed.FeedFeature(),
            remoteConfigFeature = remoteconfig.RemoteConfigFeature(settingsGraph.configRepository),
            draveNorFeature = dravenor.DraveNorFeature(),
            fatmanFeature = graph.fatmanFeature,
            calculatePossiblePayoutUseCase = org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase(coupon.component.couponRepository),
            betInteractor = coef.BetInteractor(),
            taxFeature = tax.TaxFeature(preferences(TAX_PREFERENCES)),
            blockPaymentNavigator = payment.BlockPaymentNavigator(),
            makeBetFeature = coupon.component,
            analyticsTracker = graph.analyticsTracker,
            applicationSettingsRepository = appsettings.ApplicationSettingsRepository(),
            balanceFeature = graph.balanceFeature,
            privateDataSourceProvider = prefs.PrivateDataSourceProvider(),
            betSettingsRepository = betting.BetSettingsRepository(),
            navBarRouter = graph.navBarRouter,
            coefViewPrefsRepository = coefview.CoefViewPrefsRepository(preferences(quickbet.QuickBetFeature.PREFERENCES)),
            getGeoIpUseCase = graph.getGeoIpUseCase,
        )
    }

    private companion object {
        /**
         * Name of the preferences file given to the tax feature; changing it points the feature at
         * a different file and leaves the old one unread.
         */
        const val TAX_PREFERENCES = "tax"
    }
}
