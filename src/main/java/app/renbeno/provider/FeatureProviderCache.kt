/*
 * Keeps one FeatureProvider per string key in a process-wide concurrent map, where the key is a
 * sub-game id followed by a screen tag. Creation resolves a FeatureProviderFactory from the
 * application's dependency holder, builds a provider from three local data sources and stores it.
 * The CoreFeatureProvider lookup only reads the map, so a provider must be created under the
 * matching key before it is requested, and removeFeatureProvider drops it from the map.
 */
package app.renbeno.provider

import android.app.Application
import corefeature.CoreFeature
import corefeature.CoreFeatureProvider
import components.ComponentBase as ComponentDependencies
import components.ComponentsHolder as DependenciesHolder
import inject.DependencyProvider
import java.util.concurrent.ConcurrentHashMap
import org.melvorix.renbeno.core.data.datasource.local.MarketsStateLocalDataSource as MarketsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource as ScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.TotalExactLocalDataSource

object FeatureProviderCache : CoreFeatureProvider {

    /**
     * Keys are the id followed directly by the tag, e.g. 12 and "main" give "12main".
     */
    private var cache = ConcurrentHashMap<String, FeatureProvider>()

    override fun getFeatureProvider(
        subGameId: Long,
        screenTag: String
    ): CoreFeature {
        val cacheKey = "$subGameId$screenTag"

        // Throws instead of creating, because this overload has no application or data sources to
        // build with.
        val featureProvider = cache[cacheKey] ?: throw IllegalStateException("Can't find feature provider!")
        return featureProvider
    }

    fun removeFeatureProvider(subGameId: Long, screenTag: String) {
        val cacheKey = "$subGameId$screenTag"
        // Removing an absent key does nothing.
        cache.remove(cacheKey)
    }

    fun getCacheKey(subGameId: Long, screenTag: String): String {
        return "$subGameId$screenTag"
    }

    fun createFeatureProvider(
        componentKey: String,
        application: Application,
        scoreLocalDataSource: ScoreLocalDataSource,
        marketsLocalDataSource: MarketsLocalDataSource,
        totalExactLocalDataSource: TotalExactLocalDataSource
    ): FeatureProvider {
        // Fails with IllegalStateException when the application is not a DependenciesHolder, has
        // no entry for the factory, or yields something other than a FeatureProviderFactory; an
        // entry that is not a DependencyProvider fails the cast instead.
        val factory = ((application as? DependenciesHolder)
            ?.dependencies
            ?.get(FeatureProviderFactory::class.java) as DependencyProvider<ComponentDependencies>?)
            ?.get() as? FeatureProviderFactory
            ?: error("Cannot create dependency ${FeatureProviderFactory::class.java}")
        val featureProvider = factory.create(
            scoreLocalDataSource,
            marketsLocalDataSource,
            totalExactLocalDataSource
        )
        // Replaces any provider already stored under componentKey.
        cache[componentKey] = featureProvider
        return featureProvider
    }

    /**
     * Get FeatureProvider from cache, or else create new instance and add to the cache
     */
    fun getFeatureProvider(
        componentKey: String,
        application: Application,
        scoreLocalDataSource: ScoreLocalDataSource,
        marketsLocalDataSource: MarketsLocalDataSource,
        totalExactLocalDataSource: TotalExactLocalDataSource
    ): FeatureProvider {
        // An existing provider is returned as is, so the data sources passed in are used only when
        // no provider is stored for the key.
        return cache[componentKey] ?: createFeatureProvider(
            componentKey,
            application,
            scoreLocalDataSource,
            marketsLocalDataSource,
            totalExactLocalDataSource,
        )
    }

    /**
     * Gives the same string as the cache key, so a provider stored under it is found by the lookup
     * that takes a sub-game id and a screen tag.
     */
    fun getComponentKey(subGameId: Long, screenTag: String): String {
        return getCacheKey(subGameId, screenTag)
    }
}
