package org.melvorix.statistic.lineup.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lineupmodel.LineUpItem
import lineupdomain.LineUpUseCase
import lottie.LottieConfigurator
import org.melvorix.statistic.lineup.data.LineUpDataSourceFactory
import org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryFactory
import org.melvorix.statistic.lineup.presentation.LineUpFragment
import org.melvorix.statistic.lineup.presentation.LineUpFragmentMembersInjector
import org.melvorix.statistic.lineup.presentation.LineUpTeamViewModel
import org.melvorix.statistic.lineup.presentation.LineUpTeamViewModelFactory
import org.melvorix.statistic.lineup.presentation.LineupTeamFragment
import org.melvorix.statistic.lineup.presentation.LineupTeamFragmentMembersInjector
import org.melvorix.statistic.lineup.presentation.LineUpViewModel
import org.melvorix.statistic.lineup.presentation.LineUpViewModelFactory
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import promo.PromoCodeInfo
import resourceprovider.ResourceProvider
import router.Router

/**
 * The line-up screens' graph, kept by hand like a generated component: the statistic back end's
 * data source and repository come from the first commit's factories, each screen gets a
 * [ViewModelFactory] for its game and team. It is the screen factory of the line-up screen too.
 */
class LineUpComponent(
    private val dependencies: SportsDependencies,
    private val router: Router,
) {
    private val serviceGenerator get() = dependencies.serviceGenerator
    private val requestParams get() = dependencies.requestParams
    private val resourceManager get() = dependencies.resourceManager
    private val errorHandler get() = dependencies.errorHandler
    private val connectionObserver get() = dependencies.connectionObserver

    /** The line-up use case, one for the line-up screens and the main statistic. */
    val lineUpUseCaseProvider: Provider<PromoCodeInfo> = DoubleCheck.provider(Provider<PromoCodeInfo> {
        LineUpUseCase(
            StatisticLineUpRepositoryFactory.create(
                InstanceFactory.create(dependencies.dispatchers),
                LineUpDataSourceFactory.create(InstanceFactory.create(serviceGenerator)),
                InstanceFactory.create(requestParams),
            ).get(),
        )
    })

    /** Gives [fragment] the view-model factory of game [gameId]'s line-ups ([teamId]'s only when above 0). */
    fun inject(fragment: LineUpFragment, gameId: String, teamId: Long) {
        val viewModelProvider = LineUpViewModelFactory.create(
            InstanceFactory.create(gameId), InstanceFactory.create(teamId), lineUpUseCaseProvider,
            InstanceFactory.create(errorHandler), InstanceFactory.create(resourceProvider),
            InstanceFactory.create(resourceManager), InstanceFactory.create(LottieConfigurator()),
            Provider { connectionObserver }, InstanceFactory.create(router),
        )
        LineUpFragmentMembersInjector.injectViewModelFactory(
            fragment, ViewModelFactory(mapOf(LineUpViewModel::class.java to viewModelProvider)),
        )
    }

    /** The names of the players' positions, for the team line-up screen. */
    val resourceProvider by lazy { ResourceProvider(resourceManager) }

    /**
     * Gives [fragment] the view-model factory of team [teamId]'s line-up in game [gameId]: its flow
     * loads the line-ups of that team from the back end and emits the team's, none when it has none.
     */
    fun inject(fragment: LineupTeamFragment, gameId: String, teamId: Long) {
        val teamLineUp: () -> Flow<LineUpItem> = {
            flow { lineUpUseCaseProvider.get()(gameId, teamId).firstOrNull { it.teamId == teamId }?.let { emit(it) } }
        }
        LineupTeamFragmentMembersInjector.injectViewModelFactory(
            fragment,
            ViewModelFactory(mapOf(LineUpTeamViewModel::class.java to LineUpTeamViewModelFactory.create(InstanceFactory.create(teamLineUp)))),
        )
    }

    /** The screen of team [teamId]'s line-up in game [gameId]. */
    fun lineUpTeamScreen(gameId: String, teamId: Long): Screen =
        FragmentScreen { LineupTeamFragment.newInstance(gameId, teamId) }

    /** The line-up screen of game [gameId]; with [teamId] above 0 that team's only. */
    fun lineUpScreen(gameId: String, teamId: Long = 0L): Screen =
        FragmentScreen { LineUpFragment.newInstance(gameId, teamId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): LineUpComponent =
            SportsDependencies.holder(context).lineUpComponent
    }
}
