package games.di

import games.model.GameConfig
import org.melvorix.core.data.data_source.CoreDataSource

/** The games' shared parts that one game's screen works with: its config and the stake and bonus state. */
interface DependencyComponent {
    fun gameConfig(): GameConfig

    fun coreDataSource(): CoreDataSource

    fun gameView(): telvolor.game.api.TelvoLorGameView

    /** Makes the shared parts for a game's screen. */
    fun interface Factory {
        fun create(config: GameConfig): DependencyComponent
    }
}
