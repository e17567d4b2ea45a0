/*
 * Turns the popular page factory's long argument list into a ScreenConfig that keeps only four of
 * those arguments: the top feature, the popular sports feature, the aggregator's popular feature
 * and the sport-feed switch. factory() returns a Factory whose lambda binds those four by position
 * and builds a PopularScreenConfig from them. Every other argument is dropped, including the
 * router and the screen name. PopularScreenConfig maps the remote config's tabs to screens on each
 * sectionScreens call and asks the sport-feed switch afresh each time. The section list therefore
 * follows the switch's current value, not its value when the config was made.
 */
package app.di

import aggregatorcore.AggregatorCoreFeature
import aggregator.AggregatorTournamentFatmanLogger
import popularaggregatorapi.AggregatorPopularFeature
import appconfig.DeviceRepository
import appconfig.GetServiceUseCase
import balance.BalanceFeature
import banners.BannerListener
import betevent.BetEventRepository
import cachetrack.CacheTrackRepository
import calendarevent.CalendarEventFeature
import centerofattention.GetCenterOfAttentionGameScenario
import coeftype.CoefTypeFeature
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import countries.CountryInfoRepository
import cyberanalytics.CyberAnalyticsRepository
import cybercheck.CheckIsCyberGameByIdUseCase
import cybergames.CyberGamesFeature
import dravenor.DraveNorFeature
import events.EventGroupRepository
import events.EventRepository
import feed.FeedFeature
import feed.PopularSportFeature
import gamecard.GameCardFeature
import games.GetDemoAvailableForGameScenario
import games.GetGameWorkStatusUseCase
import games.GetGpResultScenario
import games.GetWorkStatusDelayUseCase
import gamesanalytics.GamesAnalytics
import gamesanalytics.OneXGamesAnalytics
import games.GamesFatmanLogger
import gameslogging.AggregatorGamesFatmanLogger
import gameutils.GameUtilsProvider
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import ixritia.IxriTiaGamesRepository
import lottie.LottieEmptyConfigurator
import mainfeed.GetBannerFeedEnableUseCase
import mainfeed.GetOneXGameSliderEnableUseCase
import mainfeed.GetSportFeedEnableUseCase
import mainmenu.MainMenuTopFatmanLogger
import onexgamecard.OneXGameCardFeature
import onexgamecategories.OneXGameCategoriesFeature
import onexgames.OneXGamesFatmanLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.remoteconfig.domain.models.PopularTabType
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import popularcyber.PopularCyberGamesFeature
import popular.PopularFatmanLogger
import promotions.PromotionsNewsScreenFactory
import resources.ResourceManager
import resources.ResourcesFeature
import router.AppScreensProvider
import router.Router
import rules.RulesFeature
import snackbar.SnackbarManager
import specialevent.SpecialEventMainFeature
import specialeventanalytics.SpecialEventAnalytics
import sports.SportRepository
import themeusecase.GetThemeUseCase
import top.TopFeature
import user.SettingsDependency

/**
 * Builds the popular (main) page's graph, kept by hand as a generated component would be: the page
 * shows the sections that its feed switches turn on; the other dependencies are taken as the
 * page's screens need them.
 */
class ScreenConfigFactory private constructor() {

    /** Builds a [ScreenConfig]; the parameters come in the order that MainScreenFactory passes them. */
    fun interface Factory {
        /**
         * Callers pass every argument positionally in this order. The lambda in factory() picks
         * its arguments by position, so inserting, removing or reordering a parameter here shifts
         * which argument each name there binds to. Only the parameter types stop such a shift from
         * compiling.
         */
        fun create(
            specialEventMainFeature: SpecialEventMainFeature,
            topFeature: TopFeature,
            feedFeature: FeedFeature,
            gameCardFeature: GameCardFeature,
            draveNorFeature: DraveNorFeature,
            oneXGameCardFeature: OneXGameCardFeature,
            oneXGameCategoriesFeature: OneXGameCategoriesFeature,
            aggregatorPopularFeature: AggregatorPopularFeature,
            cyberGamesFeature: CyberGamesFeature,
            resourcesFeature: ResourcesFeature,
            balanceFeature: BalanceFeature,
            popularCyberGamesFeature: PopularCyberGamesFeature,
            popularSportFeature: PopularSportFeature,
            rulesFeature: RulesFeature,
            aggregatorCoreFeature: AggregatorCoreFeature,
            calendarEventFeature: CalendarEventFeature,
            coefTypeFeature: CoefTypeFeature,
            screenName: String,
            router: Router,
            coroutinesLib: CoroutinesLib,
            errorHandler: ErrorHandler,
            connectionObserver: ConnectionObserver,
            lottieEmptyConfigurator: LottieEmptyConfigurator,
            newsAnalytics: NewsAnalytics,
            getGpResultScenario: GetGpResultScenario,
            resourceManager: ResourceManager,
            tokenRefresher: TokenRefresher,
            gameUtilsProvider: GameUtilsProvider,
            appScreensProvider: AppScreensProvider,
            promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            getGeoIpUseCase: GetGeoIpUseCase,
            getThemeUseCase: GetThemeUseCase,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            userInteractor: UserInteractor,
            getBannerFeedEnableUseCase: GetBannerFeedEnableUseCase,
            getSportFeedEnableUseCase: GetSportFeedEnableUseCase,
            getOneXGameSliderEnableUseCase: GetOneXGameSliderEnableUseCase,
            profileRepository: ProfileRepository,
            ixriTiaGamesRepository: IxriTiaGamesRepository,
            eventRepository: EventRepository,
            eventGroupRepository: EventGroupRepository,
            betEventRepository: BetEventRepository,
            sportRepository: SportRepository,
            cacheTrackRepository: CacheTrackRepository,
            oneXGamesAnalytics: OneXGamesAnalytics,
            getDemoAvailableForGameScenario: GetDemoAvailableForGameScenario,
            getGameWorkStatusUseCase: GetGameWorkStatusUseCase,
            getWorkStatusDelayUseCase: GetWorkStatusDelayUseCase,
            popularFatmanLogger: PopularFatmanLogger,
            deviceRepository: DeviceRepository,
            getServiceUseCase: GetServiceUseCase,
            gamesAnalytics: GamesAnalytics,
            gamesFatmanLogger: GamesFatmanLogger,
            aggregatorTournamentFatmanLogger: AggregatorTournamentFatmanLogger,
            oneXGamesFatmanLogger: OneXGamesFatmanLogger,
            aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
            mainMenuTopFatmanLogger: MainMenuTopFatmanLogger,
            specialEventAnalytics: SpecialEventAnalytics,
            countryInfoRepository: CountryInfoRepository,
            myAggregatorAnalytics: MyAggregatorAnalytics,
            snackbarManager: SnackbarManager,
            userRepository: SettingsDependency,
            checkIsCyberGameByIdUseCase: CheckIsCyberGameByIdUseCase,
            cyberAnalyticsRepository: CyberAnalyticsRepository,
            getCenterOfAttentionGameScenario: GetCenterOfAttentionGameScenario,
            analyticsTracker: AnalyticsTracker,
            getTopBannerListScenario: BannerListener,
        ): ScreenConfig
    }

    /**
     * Holds only what sectionScreens needs. The sport-feed switch is stored as a use case and
     * invoked on each call, never cached.
     */
    private class PopularScreenConfig(
        private val topFeature: TopFeature,
        private val popularSportFeature: PopularSportFeature,
        private val getSportFeedEnableUseCase: GetSportFeedEnableUseCase,
        private val aggregatorPopularFeature: AggregatorPopularFeature,
    ) : ScreenConfig {
        // a section for each tab that has one, in the tabs' order: the top games and the popular sports (while the sport
        // feed is on) and the casino's popular games
        override fun sectionScreens(tabs: List<PopularTabType>): List<Screen> = tabs.distinct().mapNotNull { tab ->
            when (tab) {
                // The top games section shows only while the sport-feed switch is on; otherwise
                // this tab yields null and mapNotNull drops it. Example: tabs [SPORT, TOP, SPORT,
                // AGGREGATOR] become [SPORT, TOP, AGGREGATOR] after distinct(). With the switch
                // on, the result is the sports, top and casino screens in that order; with it off,
                // only the casino screen remains. Any other tab type maps to null and is skipped,
                // and an empty tab list gives an empty list.
                PopularTabType.TOP -> if (getSportFeedEnableUseCase()) topFeature.topScreen() else null
                // Uses the same gate as the top tab, so both sections show or hide with the
                // sport-feed switch, read at the moment this tab is mapped.
                PopularTabType.SPORT -> if (getSportFeedEnableUseCase()) popularSportFeature.popularSportsScreen() else null
                // The casino's popular section has no switch here and appears whenever the tabs
                // include AGGREGATOR. The screen factory is fetched from the feature anew on each
                // call.
                PopularTabType.AGGREGATOR -> aggregatorPopularFeature.getPopularScreenFactory().popularAggregatorScreen(false)
                else -> null
            }
        }
    }

    companion object {
        /** The factory that builds the popular page's graphs. */
        @JvmStatic
        fun factory(): Factory = Factory { _, topFeature, _, _, _, _, _, aggregatorPopularFeature, _, _, _, _, popularSportFeature, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, getSportFeedEnableUseCase, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ ->
            PopularScreenConfig(topFeature, popularSportFeature, getSportFeedEnableUseCase, aggregatorPopularFeature)
        }
    }
}
