/*
 * Defines how the games bonuses screen gets its dependencies: a factory builds an injector from
 * the bonuses dependencies and a GamesBonusSourceScreen, and that injector then fills a
 * GamesBonusesFragment.
 */
package games.bonuses.di

import core.DeleteOrderUseCase
import dependencies.BonusesDependencies
import router.Router
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.games_section.feature.bonuses.presentation.fragments.GamesBonusesFragment
import org.melvorix.games_section.feature.bonuses.presentation.viewmodels.BonusesViewModel

interface BonusesInjector {

    /**
     * Call on an injector returned by BonusesComponentFactory.create.
     */
    fun inject(fragment: GamesBonusesFragment)

    interface BonusesViewModelComponent : DeleteOrderUseCase<BonusesViewModel, Router>

    interface BonusesComponentFactory {
        fun create(
            dependency: BonusesDependencies,
            sourceScreen: GamesBonusSourceScreen,
        ): BonusesInjector
    }
}
