/*
 * Dagger component that builds the TelvoLor graph from TelvoLorModule and an outside
 * GameDependencies instance, injects the game and holder fragments, and exposes a
 * DependencyComponent factory.
 */
package telvolor.di

import dagger.Component
import games.di.DependencyComponent
import games.di.GameDependencies
import org.melvorix.book_of_ra.presentation.game.TelvoLorGameFragment
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment

/**
 * The Factory must be passed both the GameDependencies instance and a TelvoLorModule instance.
 */
@Component(
    modules = [TelvoLorModule::class],
    dependencies = [GameDependencies::class]
)
interface TelvoLorComponent {

    fun dependencyComponentFactory(): DependencyComponent.Factory

    /**
     * Members injection: Dagger fills the fragment's injected fields from this graph, so call it
     * before the fragment uses them.
     */
    fun injectGameFragment(gameFragment: TelvoLorGameFragment)

    fun injectHolderFragment(holderFragment: TelvoLorFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependency: GameDependencies,
            module: TelvoLorModule
        ): TelvoLorComponent
    }
}
