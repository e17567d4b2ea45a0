/*
 * Declares the dependency graph used to fill a PopularAggregatorFragment. The nested Factory
 * builds the graph from feature modules, analytics and logging objects, use cases, navigation
 * helpers and a virtual flag, and inject then hands those dependencies to an existing fragment.
 * The expected order is create first, then inject with the fragment before it relies on any
 * injected member. Unlike PopularAggregatorComponent, this interface extends nothing and exposes
 * no accessors, so injection is its only output.
 */
package aggregator.popular.component

import resources.ResourceManager
import coroutines.CoroutinesLib
import aggregatorcore.AggregatorCoreFeature
import aggregator.AggregatorScreenProvider
import popular.PopularFatmanLogger
import lottie.LottieEmptyConfigurator
import dialogs.ActionDialogManager
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import geo.GetCurrentCountryIdUseCase
import countrydefinition.IsCountryNotDefinedScenario
import app.settings2.DebugSettings
import mainfeed.GetBannerFeedEnableUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource
import gameslogging.AggregatorGamesFatmanLogger
import aggregator.AggregatorTournamentFatmanLogger
import aggregatorgames.GetAggregatorGameUseCase
import network.ServiceGenerator
import services.GetServiceUseCase
import themeusecase.GetThemeStreamUseCase
import messages.MessagesFeature
import dailytasks.api.DailyTasksFeature
import lastactions.AddAggregatorLastActionUseCase
import tipsdialog.TipsDialogFeature
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import app.navbar.RouterHolder as AnalyticsService
import router.Router
import authorization.GetAuthorizationStateUseCase
import snackbar.SnackbarManager
import banners.BannerPlacement
import calendarevent.CalendarEventFeature
import gamesanalytics.GamesAnalytics

interface PopularAggregatorFragmentComponent {

    interface Factory {
        /**
         * Takes forty-three arguments with no defaults. isVirtual is the only plain value among
         * them, and nothing here changes it after create, so a graph built for true stays true.
         * Both router and routerHolder are required, and routerHolder's type is RouterHolder under
         * the alias AnalyticsService. The last parameter's type is BannerPlacement.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            aggregatorCoreFeature: AggregatorCoreFeature,
            balanceFeature: BalanceFeature,
            changeBalanceFeature: ChangeBalanceFeature,
            messagesFeature: MessagesFeature,
            dailyTasksFeature: DailyTasksFeature,
            isVirtual: Boolean,
            actionDialogManager: ActionDialogManager,
            router: Router,
            popularAggregatorDelegate: PopularAggregatorDelegate,
            lottieEmptyConfigurator: LottieEmptyConfigurator,
            connectionObserver: ConnectionObserver,
            errorHandler: ErrorHandler,
            addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
            userInteractor: UserInteractor,
            getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
            gamesAnalytics: GamesAnalytics,
            myAggregatorAnalytics: MyAggregatorAnalytics,
            remoteConfigUseCase: GetRemoteConfigUseCase,
            serviceGenerator: ServiceGenerator,
            getThemeStreamUseCase: GetThemeStreamUseCase,
            routerHolder: AnalyticsService,
            aggregatorScreenProvider: AggregatorScreenProvider,
            tokenRefresher: TokenRefresher,
            resourceManager: ResourceManager,
            requestParamsDataSource: RequestParamsDataSource,
            testRepository: DebugSettings,
            popularFatmanLogger: PopularFatmanLogger,
            aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
            getBannerFeedEnableUseCase: GetBannerFeedEnableUseCase,
            getAggregatorGameUseCase: GetAggregatorGameUseCase,
            getServiceUseCase: GetServiceUseCase,
            newsAnalytics: NewsAnalytics,
            calendarEventFeature: CalendarEventFeature,
            profileLocalDataSource: ProfileLocalDataSource,
            profileRepository: ProfileRepository,
            aggregatorTournamentFatmanLogger: AggregatorTournamentFatmanLogger,
            countryInfoRepository: CountryInfoRepository,
            snackbarManager: SnackbarManager,
            tipsDialogFeature: TipsDialogFeature,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            isCountryNotDefinedScenario: IsCountryNotDefinedScenario,
            getAggregatorBannerListByCategoryScenario: BannerPlacement,
        ): PopularAggregatorFragmentComponent
    }

    /**
     * Works on a fragment that already exists rather than creating one. The fragment is still
     * built through PopularAggregatorFragment.newInstance, and this method is called on it
     * afterwards.
     */
    fun inject(fragment: PopularAggregatorFragment)
}
