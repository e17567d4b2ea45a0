/*
 * Declares the Dagger component for insights markets. InsightsComponentFactory gets its Factory
 * from DaggerInsightsMarketsComponent.factory() and calls create with all dependencies. The
 * component that create returns then injects an InsightsMarketsFragment. The annotation names no
 * parent component, so objects the graph does not construct itself must arrive through create.
 * Each create call builds a separate component.
 */
package app.insights

import alert.SuccessBetAlertManager
import balance.BalanceFeature
import dravenor.DraveNorFeature
import makebet.MakeBetDialogsManager
import betevent.BetEventRepository
import betting.BetSettingsRepository
import betusecase.MakeQuickBetUseCase
import coefview.CoefViewPrefsRepository
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import coupon.CouponFeature
import dagger.Component
import settings.ApplicationSettingsDataSource
import requestparams.RequestParamsDataSource
import dialogs.ActionDialogManager
import events.EventGroupRepository
import events.EventRepository
import fatman.FatmanFeature
import feed.FeedFeature
import geo.GetGeoIpUseCase
import coef.BetInteractor
import makebet.MakeBetFeature
import network.ServiceGenerator
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import parser.MarketParser
import payment.BlockPaymentNavigator
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase
import coefview.CoefViewPrefsRepositoryProvider
import prefs.PrivateDataSourceProvider
import quickbet.QuickBetFeature
import relatedgames.RelatedGamesFeature
import remoteconfig.RemoteConfigFeature
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import appsettings.ApplicationSettingsRepository
import snackbar.SnackbarManager
import renbeno.core.di.RenbeNoDependencies
import tax.TaxFeature
import testing.TestRepository
import trackcoef.TrackCoefRepositoryProvider
import userdata.UserRepository

/**
 * The interface exposes only inject, so nothing outside the fragment can read objects from the
 * graph directly. Giving other code access to a graph object means adding a method here.
 */
@Component
interface InsightsMarketsComponent {
    /**
     * Fills the members of the given fragment that Dagger marks for injection, using this
     * component's graph. Call it before the fragment reads any of those members, because they are
     * unset until then. A recreated fragment is a new instance and needs its own inject call.
     */
    fun inject(fragment: InsightsMarketsFragment)

    /**
     * Marking this interface with Component.Factory makes DaggerInsightsMarketsComponent.factory()
     * return an implementation of it. Dagger permits one such factory per component, and its
     * single method must return the component. The factory object keeps none of the arguments
     * between calls, and each create call yields a separate InsightsMarketsComponent.
     */
    @Component.Factory
    interface Factory {
        // InsightsComponentFactory passes every argument by name. Reordering these parameters is
        // harmless, but renaming one breaks that call. The list mirrors that factory's 43 held
        // dependencies plus the three it takes per call, params, baseOneXRouter and
        // renbeNoCoreLib, for 46 in all. Adding a dependency here also means adding a
        // constructor property there and a named argument in createComponent. Otherwise the
        // factory call no longer matches this signature and the build fails.
        fun create(
            coroutinesLib: CoroutinesLib,
            renbeNoCoreLib: RenbeNoDependencies,
            couponFeature: CouponFeature,
            quickBetFeature: QuickBetFeature,
            feedFeature: FeedFeature,
            remoteConfigFeature: RemoteConfigFeature,
            draveNorFeature: DraveNorFeature,
            balanceFeature: BalanceFeature,
            fatmanFeature: FatmanFeature,
            makeBetFeature: MakeBetFeature,
            relatedGamesFeature: RelatedGamesFeature,
            taxFeature: TaxFeature,
            baseOneXRouter: Router,
            params: MarketsParams,
            snackbarManager: SnackbarManager,
            successBetAlertManager: SuccessBetAlertManager,
            makeBetDialogsManager: MakeBetDialogsManager,
            connectionObserver: ConnectionObserver,
            errorHandler: ErrorHandler,
            resourceManager: ResourceManager,
            userRepository: UserRepository,
            tokenRefresher: TokenRefresher,
            profileRepository: ProfileRepository,
            testRepository: TestRepository,
            betEventRepository: BetEventRepository,
            trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
            actionDialogManager: ActionDialogManager,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            appScreensProvider: AppScreensProvider,
            makeQuickBetUseCase: MakeQuickBetUseCase,
            calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
            betInteractor: BetInteractor,
            blockPaymentNavigator: BlockPaymentNavigator,
            analyticsTracker: AnalyticsTracker,
            applicationSettingsRepository: ApplicationSettingsRepository,
            privateDataSourceProvider: PrivateDataSourceProvider,
            betSettingsRepository: BetSettingsRepository,
            navBarRouter: NavBarRouter,
            coefViewPrefsRepository: CoefViewPrefsRepository,
            getGeoIpUseCase: GetGeoIpUseCase,
        ): InsightsMarketsComponent
    }
}
