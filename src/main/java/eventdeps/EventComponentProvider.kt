package eventdeps

import dependencies.LiveDependency

/**
 * Reads the application graph's live-event dependencies when they are first needed.
 */
fun interface EventComponentProvider {
    fun get(): LiveDependency
}
