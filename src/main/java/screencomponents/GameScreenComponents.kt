package screencomponents

import di.ComponentReleaser

/** The game screens' graphs, kept by screen key while their screen lives. */
object GameScreenComponents {
    /** Drops the graph of the screen under [screenKey]; its next opening makes a new one. */
    fun release(screenKey: String) = ComponentReleaser.release(screenKey)
}
