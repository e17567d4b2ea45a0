/*
 * Collects the dependencies the main screen needs and passes them on in one call that builds its
 * configuration. The constructor receives every feature, use case, repository, scenario, analytics
 * scope and logger, and keeps each one as a private read-only field. The class adds no state or
 * logic of its own. When createScreen runs, control goes straight to
 * ScreenConfigFactory.factory().create. That call gets the stored values together with the
 * caller's router and screen name, and returns the ScreenConfig. Nothing changes after
 * construction, so createScreen can be called any number of times and in any order.
 */
package app.di

import aggregatorcore.AggregatorCoreFeature
import gameslogging.AggregatorGamesFatmanLogger
import aggregator.AggregatorTournamentFatmanLogger
import popularaggregatorapi.AggregatorPopularFeature
import appconfig.DeviceRepository
import appconfig.GetServiceUseCase
import themeusecase.GetThemeUseCase
import balance.BalanceFeature
import banners.BannerListener
import betevent.BetEventRepository
import dravenor.DraveNorFeature
import cachetrack.CacheTrackRepository
import calendarevent.CalendarEventFeature
import centerofattention.GetCenterOfAttentionGameScenario
import coeftype.CoefTypeFeature
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import core.ScreenFactory
import countries.CountryInfoRepository
import cyberanalytics.CyberAnalyticsRepository
import cybercheck.CheckIsCyberGameByIdUseCase
import cybergames.CyberGamesFeature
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
import gameutils.GameUtilsProvider
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import ixritia.IxriTiaGamesRepository
import lottie.LottieEmptyConfigurator
import mainfeed.GetBannerFeedEnableUseCase
import mainfeed.GetOneXGameSliderEnableUseCase
import mainfeed.GetSportFeedEnableUseCase
import mainmenu.MainMenuTopFatmanLogger
import router.AppScreensProvider
import router.Router
import onexgamecard.OneXGameCardFeature
import onexgamecategories.OneXGameCategoriesFeature
import onexgames.OneXGamesFatmanLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import popularcyber.PopularCyberGamesFeature
import popular.PopularFatmanLogger
import promotions.PromotionsNewsScreenFactory
import resources.ResourceManager
import resources.ResourcesFeature
import rules.RulesFeature
import user.SettingsDependency
import snackbar.SnackbarManager
import specialevent.SpecialEventMainFeature
import specialeventanalytics.SpecialEventAnalytics
import sports.SportRepository
import top.TopFeature

/**
 * Every dependency is a private val set only through the constructor, and nothing reassigns it.
 * Adding a dependency takes three matching edits: a parameter here, an argument in createScreen,
 * and the parameter in ScreenConfigFactory's create. Two field names differ from their types:
 * userRepository holds a SettingsDependency and getTopBannerListScenario holds a BannerListener,
 * so search by type when wiring them. createScreen carries no override modifier, so it is this
 * class's own method and does not implement a ScreenFactory member.
 */
class MainScreenFactory(
    private val specialEventMainFeature: SpecialEventMainFeature,
    private val topFeature: TopFeature,
    private val feedFeature: FeedFeature,
    private val gameCardFeature: GameCardFeature,
    private val draveNorFeature: DraveNorFeature,
    private val oneXGameCardFeature: OneXGameCardFeature,
    private val oneXGameCategoriesFeature: OneXGameCategoriesFeature,
    private val aggregatorPopularFeature: AggregatorPopularFeature,
    private val popularCyberGamesFeature: PopularCyberGamesFeature,
    private val popularSportFeature: PopularSportFeature,
    private val cyberGamesFeature: CyberGamesFeature,
    private val rulesFeature: RulesFeature,
    private val resourcesFeature: ResourcesFeature,
    private val resourceManager: ResourceManager,
    private val tokenRefresher: TokenRefresher,
    private val lottieEmptyConfigurator: LottieEmptyConfigurator,
    private val balanceFeature: BalanceFeature,
    private val getThemeUseCase: GetThemeUseCase,
    private val gameUtilsProvider: GameUtilsProvider,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val appScreensProvider: AppScreensProvider,
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val connectionObserver: ConnectionObserver,
    private val newsAnalytics: NewsAnalytics,
    private val oneXGamesAnalytics: OneXGamesAnalytics,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
    private val getGpResultScenario: GetGpResultScenario,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getBannerFeedEnableUseCase: GetBannerFeedEnableUseCase,
    private val getSportFeedEnableUseCase: GetSportFeedEnableUseCase,
    private val getOneXGameSliderEnableUseCase: GetOneXGameSliderEnableUseCase,
    private val userInteractor: UserInteractor,
    private val profileRepository: ProfileRepository,
    private val ixriTiaGamesRepository: IxriTiaGamesRepository,
    private val eventRepository: EventRepository,
    private val eventGroupRepository: EventGroupRepository,
    private val betEventRepository: BetEventRepository,
    private val sportRepository: SportRepository,
    private val cacheTrackRepository: CacheTrackRepository,
    private val getDemoAvailableForGameScenario: GetDemoAvailableForGameScenario,
    private val getGameWorkStatusUseCase: GetGameWorkStatusUseCase,
    private val getWorkStatusDelayUseCase: GetWorkStatusDelayUseCase,
    private val popularFatmanLogger: PopularFatmanLogger,
    private val deviceRepository: DeviceRepository,
    private val getServiceUseCase: GetServiceUseCase,
    private val calendarEventFeature: CalendarEventFeature,
    private val gamesAnalytics: GamesAnalytics,
    private val gamesFatmanLogger: GamesFatmanLogger,
    private val aggregatorTournamentFatmanLogger: AggregatorTournamentFatmanLogger,
    private val oneXGamesFatmanLogger: OneXGamesFatmanLogger,
    private val aggregatorGamesFatmanLogger: AggregatorGamesFatmanLogger,
    private val mainMenuTopFatmanLogger: MainMenuTopFatmanLogger,
    private val specialEventAnalytics: SpecialEventAnalytics,
    private val aggregatorCoreFeature: AggregatorCoreFeature,
    private val coefTypeFeature: CoefTypeFeature,
    private val countryInfoRepository: CountryInfoRepository,
    private val snackbarManager: SnackbarManager,
    private val userRepository: SettingsDependency,
    private val cyberAnalyticsRepository: CyberAnalyticsRepository,
    private val checkIsCyberGameByIdUseCase: CheckIsCyberGameByIdUseCase,
    private val getCenterOfAttentionGameScenario: GetCenterOfAttentionGameScenario,
    private val analyticsTracker: AnalyticsTracker,
    private val getTopBannerListScenario: BannerListener,
) : ScreenFactory {

    // Builds the configuration by passing all stored fields plus the two call arguments, by
    // position, to create. Only router and screenName can differ between calls, because every
    // other argument was fixed at construction, and screenName is passed through without any
    // check. The argument order follows create's parameter list, not the constructor's. For
    // example, cyberGamesFeature is the 11th constructor parameter but the 9th argument here, and
    // screenName and router come 18th and 19th, right after coefTypeFeature. Swapping two
    // arguments of the same type would still compile but hand create the wrong object, so keep
    // this list aligned with create.
    fun createScreen(
        router: Router,
        screenName: String,
    ): ScreenConfig = ScreenConfigFactory.factory().create(
        specialEventMainFeature,
        topFeature,
        feedFeature,
        gameCardFeature,
        draveNorFeature,
        oneXGameCardFeature,
        oneXGameCategoriesFeature,
        aggregatorPopularFeature,
        cyberGamesFeature,
        resourcesFeature,
        balanceFeature,
        popularCyberGamesFeature,
        popularSportFeature,
        rulesFeature,
        aggregatorCoreFeature,
        calendarEventFeature,
        coefTypeFeature,
        screenName,
        router,
        coroutinesLib,
        errorHandler,
        connectionObserver,
        lottieEmptyConfigurator,
        newsAnalytics,
        getGpResultScenario,
        resourceManager,
        tokenRefresher,
        gameUtilsProvider,
        appScreensProvider,
        promotionsNewsScreenFactory,
        getCurrentCountryIdUseCase,
        getGeoIpUseCase,
        getThemeUseCase,
        isBettingDisabledUseCase,
        getRemoteConfigUseCase,
        userInteractor,
        getBannerFeedEnableUseCase,
        getSportFeedEnableUseCase,
        getOneXGameSliderEnableUseCase,
        profileRepository,
        ixriTiaGamesRepository,
        eventRepository,
        eventGroupRepository,
        betEventRepository,
        sportRepository,
        cacheTrackRepository,
        oneXGamesAnalytics,
        getDemoAvailableForGameScenario,
        getGameWorkStatusUseCase,
        getWorkStatusDelayUseCase,
        popularFatmanLogger,
        deviceRepository,
        getServiceUseCase,
        gamesAnalytics,
        gamesFatmanLogger,
        aggregatorTournamentFatmanLogger,
        oneXGamesFatmanLogger,
        aggregatorGamesFatmanLogger,
        mainMenuTopFatmanLogger,
        specialEventAnalytics,
        countryInfoRepository,
        myAggregatorAnalytics,
        snackbarManager,
        userRepository,
        checkIsCyberGameByIdUseCase,
        cyberAnalyticsRepository,
        getCenterOfAttentionGameScenario,
        analyticsTracker,
        getTopBannerListScenario,
    )
}
