/*
 * Assembles the popular page's factory from the app graph, the settings graph and the popular
 * feed. Each dependency goes to AppDependenciesFactory as a Provider, so nothing is built until
 * the factory asks for it. The remote-config, betting-switch and coroutine objects sit in lazy
 * fields, so every provider that names one of them hands out the same instance. Providers that
 * call a constructor make a new object on each request. mainScreenFactory is itself lazy: the
 * first read builds the whole chain, and later reads return that same factory.
 */
package app.di

import popularaggregatorapi.AggregatorPopularFeature
import app.settings.SettingsGraph
import appconfig.DeviceRepository
import appconfig.GetServiceUseCase
import banners.BannerListener
import cachetrack.CacheTrackRepository
import calendarevent.CalendarEventFeature
import centerofattention.GetCenterOfAttentionGameScenario
import coroutines.CoroutinesLib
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
import gameutils.GameUtilsProvider
import ixritia.IxriTiaGamesRepository
import javax.inject.Provider
import lottie.LottieEmptyConfigurator
import mainfeed.GetBannerFeedEnableUseCase
import mainfeed.GetOneXGameSliderEnableUseCase
import mainfeed.GetSportFeedEnableUseCase
import onexgamecard.OneXGameCardFeature
import onexgamecategories.OneXGameCategoriesFeature
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.dravenor.di.DraveNorComponent
import popularcyber.PopularCyberGamesFeature
import promotions.PromotionsNewsScreenFactory
import resources.ResourcesFeature
import rules.RulesFeature
import specialevent.SpecialEventMainFeature
import specialeventanalytics.SpecialEventAnalytics
import sports.SportRepository
import themeusecase.GetThemeUseCase
import top.TopFeature
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.top.impl.presentation.TopFragment

/**
 * The main (popular) screen's part of the application graph: it makes the [MainScreenFactory]
 * through its generated-style factory, from the app graph's objects; the popular sports section
 * is the sports area's popular feed.
 */
internal class MainScreenGraph(
    private val graph: AppGraph,
    private val settingsGraph: SettingsGraph,
    private val getThemeUseCase: GetThemeUseCase,
    private val popularFeedComponent: PopularFeedComponent,
    private val aggregatorPopularFeature: () -> AggregatorPopularFeature,
    private val draveNor: () -> DraveNorComponent,
) {
    /**
     * Built on first use and then shared. The provider for the remote config and
     * IsBettingDisabledUseCase both reach this one instance, so they read the same config
     * repository.
     */
    private val getRemoteConfigUseCase by lazy { GetRemoteConfigUseCase(settingsGraph.configRepository) }
    /**
     * Wraps the remote-config instance above rather than a new one. This same object goes to its
     * own provider and also into GetSportFeedEnableUseCase below, so the betting switch and the
     * sport-feed switch read one source.
     */
    private val isBettingDisabledUseCase by lazy { IsBettingDisabledUseCase(getRemoteConfigUseCase) }
    /**
     * An inline CoroutinesLib whose coroutineDispatchers is taken from settingsGraph.dispatchers
     * once, when this lazy first runs, and is then kept.
     */
    private val coroutinesLib by lazy { object : CoroutinesLib { override val coroutineDispatchers = settingsGraph.dispatchers } }

    /** The factory of the popular page's graphs, one for each router and screen name. */
    val mainScreenFactory: MainScreenFactory by lazy {
        // Each Provider defers its value until the factory calls get() on it. The lambdas that
        // call draveNor() or aggregatorPopularFeature() call those functions again on every get().
        // TopFeature receives a lambda that makes a fresh FragmentScreen with a new TopFragment
        // each time it runs. The popular sports screen is fetched from popularFeedComponent only
        // on demand. The closing get() runs inside the lazy, so it happens once for this graph,
        // unless it throws, in which case the next read of mainScreenFactory tries again.
        AppDependenciesFactory.create(
            Provider { SpecialEventMainFeature() }, Provider { TopFeature { FragmentScreen { TopFragment() } } }, Provider { FeedFeature() },
            Provider { GameCardFeature() }, Provider { DraveNorFeature() }, Provider { OneXGameCardFeature() },
            Provider { OneXGameCategoriesFeature() }, Provider { aggregatorPopularFeature() },
            Provider { PopularCyberGamesFeature() },
            Provider { PopularSportFeature { popularFeedComponent.popularSportsScreen() } },
            Provider { CyberGamesFeature() }, Provider { RulesFeature() }, Provider { ResourcesFeature() },
            Provider { settingsGraph.resourceManager }, Provider { graph.tokenRefresher }, Provider { LottieEmptyConfigurator() },
            Provider { graph.balanceFeature }, Provider { getThemeUseCase }, Provider { GameUtilsProvider() },
            Provider { graph.getCurrentCountryIdUseCase }, Provider { graph.getGeoIpUseCase }, Provider { PromotionsNewsScreenFactory() },
            Provider { graph.appScreensProvider }, Provider { coroutinesLib }, Provider { settingsGraph.errorHandler },
            Provider { graph.connectionObserver }, Provider { NewsAnalytics(graph.analyticsTracker) }, Provider { OneXGamesAnalytics() },
            Provider { MyAggregatorAnalytics(graph.analyticsTracker) }, Provider { GetGpResultScenario() },
            Provider { isBettingDisabledUseCase }, Provider { getRemoteConfigUseCase }, Provider { GetBannerFeedEnableUseCase() },
            Provider { GetSportFeedEnableUseCase(isBettingDisabledUseCase) }, Provider { GetOneXGameSliderEnableUseCase() },
            Provider { graph.userInteractor }, Provider { graph.profileRepository }, Provider { IxriTiaGamesRepository() },
            Provider { EventRepository() }, Provider { EventGroupRepository() }, Provider { draveNor().editEventFeatures },
            Provider { SportRepository() }, Provider { CacheTrackRepository() }, Provider { GetDemoAvailableForGameScenario() },
            Provider { GetGameWorkStatusUseCase() }, Provider { GetWorkStatusDelayUseCase() }, Provider { graph.fatmanFeature.theme },
            Provider { DeviceRepository() }, Provider { GetServiceUseCase() }, Provider { CalendarEventFeature() },
            Provider { GamesAnalytics() }, Provider { graph.fatmanFeature.coupon }, Provider { graph.fatmanFeature.aggregatorTournament },
            Provider { graph.fatmanFeature.settings }, Provider { graph.fatmanFeature.aggregatorGames },
            Provider { graph.fatmanFeature.notifications }, Provider { SpecialEventAnalytics() }, Provider { settingsGraph.aggregatorCoreFeature },
            Provider { draveNor().editEventFeatures }, Provider { graph.countryInfoRepository }, Provider { settingsGraph.snackbarManager },
            Provider { settingsGraph.userRepository }, Provider { CyberAnalyticsRepository() }, Provider { CheckIsCyberGameByIdUseCase() },
            Provider { GetCenterOfAttentionGameScenario() }, Provider { graph.analyticsTracker }, Provider { BannerListener() },
        ).get()
    }
}
