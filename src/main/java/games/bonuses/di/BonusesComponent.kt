package games.bonuses.di

import dependencies.BonusesDependencies
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.games_section.feature.bonuses.presentation.fragments.GamesBonusesFragment
import org.melvorix.games_section.feature.bonuses.presentation.viewmodels.BonusesViewModel
import router.Router

/**
 * The games' bonuses screen's graph, kept by hand as a generated component would be: bound to the
 * screen the list was opened from, it hands the screen the component that makes its view model
 * over the screen's router.
 */
class BonusesComponent private constructor(
    private val dependency: BonusesDependencies,
    private val sourceScreen: GamesBonusSourceScreen,
) : BonusesInjector {

    private val viewModelComponent = object : BonusesInjector.BonusesViewModelComponent {
        override fun create(router: Router): BonusesViewModel = BonusesViewModel(
            router, sourceScreen, dependency.gamesRepository(), dependency.gamesService(),
            dependency.gamesSectionScreensFactory(), dependency.errorHandler(),
        )
    }

    override fun inject(fragment: GamesBonusesFragment) {
        fragment.viewModelComponent = viewModelComponent
    }

    companion object {
        fun factory(): BonusesInjector.BonusesComponentFactory = object : BonusesInjector.BonusesComponentFactory {
            override fun create(dependency: BonusesDependencies, sourceScreen: GamesBonusSourceScreen): BonusesInjector =
                BonusesComponent(dependency, sourceScreen)
        }
    }
}
