package lastgamesdi

import dagger.internal.Factory
import lastgamesdata.LastGameLocalDataSource

/** Makes the last games' local data source (the graph keeps one). */
class LastGameLocalDataSourceFactory : Factory<LastGameLocalDataSource> {
    override fun get() = LastGameLocalDataSource()

    companion object {
        @JvmStatic
        fun create() = LastGameLocalDataSourceFactory()
    }
}
