package features

import components.ComponentBase
import javax.inject.Provider

/**
 * The feature graphs that the app registers, by their type.
 */
class FeatureRegistry(
    val providers: Map<Class<out ComponentBase>, Provider<ComponentBase>>,
)
