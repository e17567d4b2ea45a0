/*
 * Builds a new GameEventsDataSource on each get, reading the ServiceGenerator from its provider at
 * that moment rather than at construction.
 */
package gameeventsdata

import dagger.internal.Factory
import javax.inject.Provider
import network.ServiceGenerator

/** Makes the games' events data source. */
class GameEventsDataSourceFactory(private val serviceGenerator: Provider<ServiceGenerator>) : Factory<GameEventsDataSource> {
    override fun get() = GameEventsDataSource(serviceGenerator.get())

    companion object {
        // Lets Java code call create on the class itself.
        @JvmStatic
        fun create(serviceGenerator: Provider<ServiceGenerator>) = GameEventsDataSourceFactory(serviceGenerator)
    }
}
