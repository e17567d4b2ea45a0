/*
 * Wires the Book of Ra game by hand from TelvoLorModule and the app's GameDependencies. The
 * factory in the companion is the only way to build it, since the constructor is private.
 * injectGameFragment builds the repository chain and the interactor on every call.
 * injectHolderFragment instead goes through dependencyComponentFactory with the module's game
 * config.
 */
package telvolor.di

import games.di.DependencyComponent
import games.di.GameDependencies
import games.model.GameConfig
import org.melvorix.book_of_ra.presentation.game.TelvoLorGameFragment
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment

/**
 * The Book of Ra graph, kept by hand as Dagger would generate it from [TelvoLorComponent]: unscoped,
 * each injection gets new instances from [TelvoLorModule] and the app's [GameDependencies].
 */
class DaggerTelvoLorComponent private constructor(
    private val dependency: GameDependencies,
    private val module: TelvoLorModule,
) : TelvoLorComponent {

    /**
     * Each create call returns a new anonymous component. It hands back the config it was given
     * and forwards the other calls to dependency at the time they are made, caching nothing.
     */
    override fun dependencyComponentFactory(): DependencyComponent.Factory = DependencyComponent.Factory { config ->
        object : DependencyComponent {
            override fun gameConfig(): GameConfig = config

            override fun coreDataSource() = dependency.coreDataSource()

            override fun gameView() = dependency.gameView()
        }
    }

    override fun injectGameFragment(gameFragment: TelvoLorGameFragment) {
        // Arguments are positional in the order provideRepository declares them: remote source
        // over the app's service generator, local source, token refresher, request params.
        val repository = module.provideRepository(
            module.provideRemoteDataSource(dependency.serviceGenerator()),
            module.providesLocalDataSource(),
            dependency.tokenRefresher(),
            dependency.requestParamsDataSource(),
        )
        // Needs the repository built just above. The three use cases come straight from dependency
        // on each injection.
        gameFragment.interactor = module.provideGameInteractor(
            repository, dependency.getActiveBalanceUseCase(), dependency.getBonusUseCase(), dependency.getBetSumUseCase(),
        )
        gameFragment.statistics = module.provideStatisticsSource()
    }

    /**
     * The config is wrapped by the factory and read straight back. gamesService skips the
     * component and comes directly from dependency.
     */
    override fun injectHolderFragment(holderFragment: TelvoLorFragment) {
        val dependencies = dependencyComponentFactory().create(module.provideGameConfig())
        holderFragment.gameConfig = dependencies.gameConfig()
        holderFragment.gameView = dependencies.gameView()
        holderFragment.gamesService = dependency.gamesService()
    }

    companion object {
        /**
         * The only route to a component: each create call builds a new, separate instance.
         */
        fun factory(): TelvoLorComponent.Factory = object : TelvoLorComponent.Factory {
            override fun create(dependency: GameDependencies, module: TelvoLorModule): TelvoLorComponent = DaggerTelvoLorComponent(dependency, module)
        }
    }
}
