package statistic.tabs.header.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import statistic.tabs.header.data.StatisticHeaderRepository
import statistic.tabs.header.presentation.StatisticHeaderFragment
import statistic.tabs.header.presentation.StatisticHeaderViewModel

/** The statistic header screens' graph: one repository on the back end's services, a view model per game. */
class StatisticHeaderComponent(private val dependencies: SportsDependencies) {

    private val repository by lazy {
        StatisticHeaderRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of game [gameId]'s header. */
    fun inject(fragment: StatisticHeaderFragment, gameId: String) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(StatisticHeaderViewModel::class.java to Provider {
            StatisticHeaderViewModel(gameId, repository, dependencies.errorHandler)
        }))
    }

    /** The statistic header screen of game [gameId]. */
    fun headerScreen(gameId: String): Screen = FragmentScreen { StatisticHeaderFragment.newInstance(gameId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): StatisticHeaderComponent = SportsDependencies.holder(context).statisticHeaderComponent
    }
}
