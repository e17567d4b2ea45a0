package statistic.football.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import statistic.football.data.SyntheticStatisticRepository
import statistic.football.presentation.SyntheticFootballStatisticFragment
import statistic.football.presentation.SyntheticFootballStatisticViewModel

/** The synthetic games' statistic screens' graph: one repository on the back end's services, a view model per game. */
class SyntheticStatisticComponent(private val dependencies: SportsDependencies) {

    private val repository by lazy {
        SyntheticStatisticRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of game [gameId]'s statistic. */
    fun inject(fragment: SyntheticFootballStatisticFragment, gameId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(SyntheticFootballStatisticViewModel::class.java to Provider {
            SyntheticFootballStatisticViewModel(gameId, repository, dependencies.resourceManager, dependencies.errorHandler)
        }))
    }

    /** The statistic screen of synthetic game [gameId]. */
    fun statisticScreen(gameId: Long): Screen = FragmentScreen { SyntheticFootballStatisticFragment.newInstance(gameId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): SyntheticStatisticComponent = SportsDependencies.holder(context).syntheticStatisticComponent
    }
}
