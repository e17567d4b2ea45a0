package componentholder

import org.melvorix.cyber.game.universal.impl.di.CyberUniversalComponent

/**
 * The graphs of the open cyber game screens, by each screen's component name: a screen keeps its
 * graph across recreation, and its view model releases it when cleared.
 */
object CyberUniversalComponentHolder {
    private val components = mutableMapOf<String, CyberUniversalComponent>()

    @Synchronized
    fun get(name: String, create: () -> CyberUniversalComponent): CyberUniversalComponent = components.getOrPut(name, create)

    @Synchronized
    fun release(name: String) {
        components.remove(name)
    }
}
