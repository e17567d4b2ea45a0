package components

import javax.inject.Provider

/**
 * Gives each feature graph by its type; a provider builds the graph on request.
 */
interface ComponentsHolder {
    fun getComponentProviders(): Map<Class<out ComponentBase>, Provider<ComponentBase>>
}
