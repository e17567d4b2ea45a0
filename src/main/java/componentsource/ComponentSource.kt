package componentsource

/**
 * Gives the application graph to code that can't name its type.
 */
interface ComponentSource {
    fun getComponent(): Any
}
