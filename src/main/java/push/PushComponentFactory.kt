/*
 * Builds a PushComponent by wrapping the app id, version code and context into AppDependencies
 * beside the given provider.
 */
package push

import android.content.Context
import pushdeps.PushComponentProvider

/**
 * The constructor is private, so instances come only from builder().
 */
class PushComponentFactory private constructor() {
    fun create(appId: String, versionCode: Int, context: Context, provider: PushComponentProvider): PushComponent =
        PushComponent(AppDependencies(appId, versionCode, context), provider)

    companion object {
        @JvmStatic
        fun builder(): PushComponentFactory = PushComponentFactory()
    }
}
