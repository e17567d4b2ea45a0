/*
 * Builds a GameComponent through builder().create. Of create's inputs, only appDependencies and
 * the two providers reach the component; appId, versionCode and context are dropped.
 */
package games

import android.content.Context
import gamedeps.GameComponentProvider
import push.AppDependencies
import pushdeps.PushComponentProvider

/**
 * The constructor is private, so instances come only from builder.
 */
class GameComponentFactory private constructor() {
    /**
     * The id, version and context given here are those that appDependencies already holds.
     */
    fun create(
        appId: String,
        versionCode: Int,
        appDependencies: AppDependencies,
        sessionDependencies: PushComponentProvider,
        context: Context,
        provider: GameComponentProvider,
    ): GameComponent =
        GameComponent(appDependencies, sessionDependencies, provider)

    companion object {
        // Lets Java call GameComponentFactory.builder() without going through Companion.
        @JvmStatic
        fun builder(): GameComponentFactory = GameComponentFactory()
    }
}
