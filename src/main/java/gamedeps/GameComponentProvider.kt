package gamedeps

import dependencies.GamesDependency

/**
 * Reads the application graph's games dependencies when they are first needed.
 */
fun interface GameComponentProvider {
    fun get(): GamesDependency
}
