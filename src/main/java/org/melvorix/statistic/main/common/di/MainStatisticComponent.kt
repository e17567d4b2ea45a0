package org.melvorix.statistic.main.common.di

import android.content.Context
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
 * The main statistic screen's graph: the short games (one store for every header) and the main
 * statistic on the back end's services; a header delegate and a view model per game.
 */
class MainStatisticComponent(private val dependencies: SportsDependencies) {

    private val shortGameRepository by lazy {
        ShortGameRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    private val mainStatisticRepository by lazy {
        MainStatisticRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    private fun headerDelegate(gameId: String) = TwoTeamHeaderDelegate(
        CancelAutoBetUseCase(shortGameRepository), GetSportUseCase(shortGameRepository),
        GetStatisticsDictionaryByTypeUseCase(shortGameRepository), dependencies.errorHandler,
        EvdeDexUiState(shortGameRepository), dependencies.resourceManager, gameId,
    )

    /** Gives [fragment] the view-model factory of game [gameId]'s main statistic. */
    fun inject(fragment: MainStatisticComponentFragment, gameId: String) {
        val delegateFactory = StatisticViewModelDelegateFactory.create(Provider { headerDelegate(gameId) })
        MainStatisticComponentFragmentMembersInjector.injectViewModelFactory(fragment, ViewModelFactory(mapOf(
            MainStatisticUdfViewModel::class.java to Provider {
                MainStatisticUdfViewModel(gameId, delegateFactory.get(), mainStatisticRepository, LottieEmptyConfigurator(), dependencies.errorHandler)
            },
        )))
    }

    /** The main statistic screen of game [gameId]. */
    fun mainStatisticScreen(gameId: String): Screen = FragmentScreen { MainStatisticComponentFragment.newInstance(gameId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): MainStatisticComponent = StatsComponent.from(context).mainStatisticComponent
    }
}
