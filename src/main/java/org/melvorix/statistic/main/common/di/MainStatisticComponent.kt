package org.melvorix.statistic.main.common.di

import android.content.Context
import android.content.SharedPreferences
import config.ConfigRepository
import favorite.FavoriteRepository
import gameevents.GameEventsRepository
import header.HeaderUseCase
import lineupdata.LineUpDataUseCase
import lineupdomain.LineUpUseCase
import org.melvorix.analytics.domain.scope.StatisticAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.statistic.game_events.domain.GameEventsUseCase
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUdfViewModelFactory
import org.melvorix.statistic.main.common.presentation.viewmodel.StatisticState
import org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase
import org.melvorix.statistic.statistic_core.presentation.delegates.DeleteOrderUseCase
import promo.PromoCodeInfo
import remoteconfig.RemoteConfigRepository
import resourceprovider.ResourceProvider
import router.Router
import rules.RulesFeature
import scope.StatisticScope
import specialevent.GetSpecialEventInfoUseCase
import sports.SportRepository
import statisticdata.StatisticRepository
import tabs.TabsUseCase
import themeusecase.GetThemeStreamUseCase
import themeusecase.GetThemeUseCase
import user.UserManager
import usersettings.SettingsRepository
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import lottie.LottieEmptyConfigurator
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.main.common.data.MainStatisticRepository
import org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragment
import org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragmentMembersInjector
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUdfViewModel
import org.melvorix.statistic.main.common.presentation.viewmodel.StatisticViewModelDelegateFactory
import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.EvdeDexUiState
import org.melvorix.statistic.statistic_core.domain.usecases.GetSportUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticsDictionaryByTypeUseCase
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The main statistic screen's graph: the short games (the statistic core's header) and the main
 * statistic on the back end's services; a header delegate and a view model per game, made by
 * [MainStatisticUdfViewModelFactory] from the graph's providers. It takes the line-up use case from
 * the line-up graph, the remote config, the theme's preferences and the app's router.
 */
class MainStatisticComponent(
    private val dependencies: SportsDependencies,
    private val statisticCore: statistic.StatisticCoreApi,
    private val lineUpUseCase: Provider<PromoCodeInfo>,
    private val configRepository: () -> ConfigRepository,
    private val themePreferences: SharedPreferences,
    private val router: Router,
) {

    private val shortGameRepository: ShortGameRepository get() = statisticCore.headerFeature.shortGameRepository

    private val mainStatisticRepository by lazy {
        MainStatisticRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    private val tabsUseCase = TabsUseCase()
    private val getRemoteConfigUseCase by lazy { GetRemoteConfigUseCase(configRepository()) }
    private val getThemeUseCase by lazy { GetThemeUseCase(dependencies.appContext, themePreferences) }

    private fun headerDelegate(gameId: String) = TwoTeamHeaderDelegate(
        CancelAutoBetUseCase(shortGameRepository), GetSportUseCase(shortGameRepository),
        GetStatisticsDictionaryByTypeUseCase(shortGameRepository), dependencies.errorHandler,
        EvdeDexUiState(shortGameRepository), dependencies.resourceManager, gameId,
    )

    /** Gives [fragment] the view-model factory of game [gameId]'s main statistic. */
    fun inject(fragment: MainStatisticComponentFragment, gameId: String) {
        val delegateFactory = StatisticViewModelDelegateFactory.create(Provider { headerDelegate(gameId) })
        val viewModelProvider = MainStatisticUdfViewModelFactory.create(
            Provider { gameId }, Provider { NO_TEAM }, Provider { StatisticUseCase(mainStatisticRepository) },
            Provider { LineUpDataUseCase() }, Provider { GetSpecialEventInfoUseCase(getRemoteConfigUseCase::invoke) },
            Provider { router }, Provider { dependencies.errorHandler }, Provider { CancelAutoBetUseCase(shortGameRepository) },
            Provider { ResourceProvider(dependencies.resourceManager) }, Provider { StatisticAnalytics(dependencies.analyticsTracker) },
            Provider { StatisticScope() }, Provider { LottieEmptyConfigurator() }, Provider { RulesFeature() },
            Provider { dependencies.resourceManager }, Provider { dependencies.connectionObserver }, Provider { getThemeUseCase },
            Provider { GetThemeStreamUseCase(getThemeUseCase, themePreferences) }, Provider { dependencies.dispatchers },
            Provider { SettingsRepository(dependencies.serviceGenerator) }, Provider { FavoriteRepository() },
            Provider { DeleteOrderUseCase() }, Provider<StatisticState> { delegateFactory.get() }, Provider { tabsUseCase },
            Provider { HeaderUseCase() }, Provider { SportRepository() }, lineUpUseCase, Provider { UserManager() },
            Provider { GameEventsRepository() }, Provider {
                GameEventsUseCase(org.melvorix.statistic.game_events.data.repository.GameEventsRepositoryImpl(
                    gameeventsdata.GameEventsDataSource(dependencies.serviceGenerator), dependencies.dispatchers, dependencies.requestParams))
            }, Provider { lineUpUseCase.get() as LineUpUseCase },
            Provider<StatisticRepository> { mainStatisticRepository },
            Provider { RemoteConfigRepository(dependencies.appContext, getRemoteConfigUseCase, IsBettingDisabledUseCase(getRemoteConfigUseCase)) },
            Provider { getRemoteConfigUseCase },
        )
        MainStatisticComponentFragmentMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(MainStatisticUdfViewModel::class.java to viewModelProvider)),
        )
    }

    /** The main statistic screen of game [gameId]. */
    fun mainStatisticScreen(gameId: String): Screen = FragmentScreen { MainStatisticComponentFragment.newInstance(gameId) }

    companion object {
        /** The team the screen is opened for: none, the game's own statistic. */
        private const val NO_TEAM = 0L

        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): MainStatisticComponent = StatsComponent.from(context).mainStatisticComponent
    }
}
