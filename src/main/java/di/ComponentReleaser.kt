package di

import java.util.concurrent.ConcurrentHashMap

/** Screen graphs kept by key while their screen lives; a screen's view model releases its graph when cleared. */
object ComponentReleaser {
    private val components = ConcurrentHashMap<String, Any>()

    /** The graph kept under [key], made by [create] when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreate(key: String, create: () -> T): T = components.getOrPut(key, create) as T

    /** Drops the graph kept under [key], closing it when it holds something to let go of. */
    fun release(key: String) {
        (components.remove(key) as? AutoCloseable)?.close()
    }
}
