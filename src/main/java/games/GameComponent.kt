package games

import crypt.CryptComponent
import gamedeps.GameComponentProvider
import push.AppDependencies
import pushdeps.PushComponentProvider

/**
 * The games part of the graph, built on the push part before the application graph.
 */
class GameComponent(
    private val appDependencies: AppDependencies,
    val sessionDependencies: PushComponentProvider,
    val provider: GameComponentProvider,
) : CryptComponent {
    fun eventDependencies(): AppDependencies = appDependencies
}
