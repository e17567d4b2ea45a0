package gallevel.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import gallevel.data.TournamentTableRepository
import gallevel.presentation.GalleVelFragment
import gallevel.presentation.GalleVelViewModel
import javax.inject.Provider
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The tournament table screens' graph: one repository on the back end's services, a view model per championship. */
class TournamentTableComponent(private val dependencies: SportsDependencies) {

    private val repository by lazy {
        TournamentTableRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of championship [champId]'s table. */
    fun inject(fragment: GalleVelFragment, champId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(GalleVelViewModel::class.java to Provider {
            GalleVelViewModel(champId, repository, dependencies.resourceManager, dependencies.errorHandler)
        }))
    }

    /** The tournament table screen of championship [champId]. */
    fun tournamentTableScreen(champId: Long): Screen = FragmentScreen { GalleVelFragment.newInstance(champId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): TournamentTableComponent = SportsDependencies.holder(context).tournamentTableComponent
    }
}
