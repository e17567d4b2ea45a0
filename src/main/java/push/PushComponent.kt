package push

import pushdeps.PushComponentProvider
import secret.SecretFeatureProvider

/**
 * The push part of the graph, built before the application graph.
 */
class PushComponent(
    private val appDependencies: AppDependencies,
    private val provider: PushComponentProvider,
) : SecretFeatureProvider {
    fun appDependencies(): AppDependencies = appDependencies

    fun sessionDependencies(): PushComponentProvider = provider
}
