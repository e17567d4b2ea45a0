/*
 * A Dagger factory whose get() builds a new ForecastDataSource each time, taking the
 * ServiceGenerator from its provider at that moment.
 */
package forecastdata

import dagger.internal.Factory
import javax.inject.Provider
import network.ServiceGenerator

/** Makes the games' forecast data source. */
class ForecastDataSourceFactory(private val serviceGenerator: Provider<ServiceGenerator>) : Factory<ForecastDataSource> {
    override fun get() = ForecastDataSource(serviceGenerator.get())

    companion object {
        // JvmStatic lets generated code call create without going through Companion.
        @JvmStatic
        fun create(serviceGenerator: Provider<ServiceGenerator>) = ForecastDataSourceFactory(serviceGenerator)
    }
}
