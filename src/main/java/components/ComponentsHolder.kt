package components

import javax.inject.Provider

/**
 * Gives each feature graph by its type; a provider builds the graph on request.
 */
interface ComponentsHolder {
    fun getComponentProviders(): Map<Class<out ComponentBase>, Provider<ComponentBase>>

    /** The same providers, under the name features read their dependencies by. */
    val dependencies: Map<Class<out ComponentBase>, Provider<ComponentBase>>
        get() = getComponentProviders()
}
