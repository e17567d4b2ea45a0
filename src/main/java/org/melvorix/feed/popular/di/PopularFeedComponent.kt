/*
 * Builds the popular sport tab's view models from the shared sports dependencies and hands the tab
 * its screen. A single repository, made on first use, serves every view model it creates. inject
 * has to run before the fragment first reads its view model, which the fragment ensures by calling
 * it in onAttach.
 */
package org.melvorix.feed.popular.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider
import org.melvorix.feed.popular.data.PopularFeedRepository
import org.melvorix.feed.popular.domain.usecases.GetTopLineGamesUseCase
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsViewModel
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The popular feed's graph, kept by hand like a generated component, and its screen factory. */
class PopularFeedComponent(private val dependencies: SportsDependencies) {

    private val repository by lazy {
        PopularFeedRepository(dependencies.serviceGenerator, dependencies.requestParams, dependencies.dispatchers)
    }

    /** Gives [fragment] its view-model factory; a tapped game opens in the sport game screens' graph. */
    fun inject(fragment: PopularSportsFragment) {
        val application = fragment.requireContext().applicationContext
        // The Provider makes a new view model each time it is called; viewModels only calls it
        // when the fragment's store holds none.
        fragment.viewModelFactory = ViewModelFactory(mapOf(PopularSportsViewModel::class.java to Provider {
            // The open-game lambda keeps only the application context, and passes the game's id as
            // both the first and the third screen parameter.
            PopularSportsViewModel(repository, GetTopLineGamesUseCase(repository), dependencies.errorHandler) { game ->
                RenbeNoGameComponent.from(application).openGame(RenbeNoAdvancedScreenParams(game.id, game.sportId, game.id, game.live))
            }
        }))
    }

    /** The popular feed's sport tab. */
    fun popularSportsScreen(): Screen = FragmentScreen { PopularSportsFragment() }

    companion object {
        fun from(context: Context): PopularFeedComponent = SportsDependencies.holder(context).popularFeedComponent
    }
}
