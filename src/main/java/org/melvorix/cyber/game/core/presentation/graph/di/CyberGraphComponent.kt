package org.melvorix.cyber.game.core.presentation.graph.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import org.melvorix.cyber.game.core.presentation.graph.data.CyberGraphRepository
import org.melvorix.cyber.game.core.presentation.graph.screen.CyberGraphFragment
import org.melvorix.cyber.game.core.presentation.graph.screen.CyberGraphViewModel
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The cyber games' graph screens' graph: one repository on the back end's services, a view model per game. */
class CyberGraphComponent(private val dependencies: SportsDependencies) {

    private val repository by lazy {
        CyberGraphRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of game [gameId]'s graphs. */
    fun inject(fragment: CyberGraphFragment, gameId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyberGraphViewModel::class.java to Provider {
            CyberGraphViewModel(gameId, repository, dependencies.errorHandler)
        }))
    }

    /** The graphs screen of cyber game [gameId]. */
    fun graphScreen(gameId: Long): Screen = FragmentScreen { CyberGraphFragment.newInstance(gameId) }

    companion object {
        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): CyberGraphComponent = SportsDependencies.holder(context).cyberGraphComponent
    }
}
