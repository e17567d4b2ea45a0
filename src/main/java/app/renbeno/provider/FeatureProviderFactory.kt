package app.renbeno.provider

import betevent.BetEventRepository
import coefview.CoefViewPrefsRepositoryProvider
import components.ComponentBase
import coroutines.CoroutineDispatchers
import events.EventGroupRepository
import events.EventRepository
import network.ServiceGenerator
import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.MarketsStateLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.TotalExactLocalDataSource
import parser.MarketParser
import requestparams.RequestParamsDataSource
import settings.ApplicationSettingsDataSource
import trackcoef.TrackCoefRepositoryProvider

/**
 * Makes a game screen's [FeatureProvider] from the screen's own data sources: the application
 * graph hands this out by its type and gives it the app's parts, which [factory] takes with them.
 */
class FeatureProviderFactory(
    private val factory: FeatureProvider.Factory,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
    private val eventGroupRepository: EventGroupRepository,
    private val eventRepository: EventRepository,
    private val marketParser: MarketParser,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val serviceGenerator: ServiceGenerator,
    private val betEventRepository: BetEventRepository,
    private val trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
) : ComponentBase {
    fun create(
        scoreLocalDataSource: CacheScoreLocalDataSource,
        marketsLocalDataSource: MarketsStateLocalDataSource,
        totalExactLocalDataSource: TotalExactLocalDataSource,
    ): FeatureProvider = factory.create(
        coroutineDispatchers, coefViewPrefsRepositoryProvider, eventGroupRepository, eventRepository, marketParser,
        applicationSettingsDataSource, requestParamsDataSource, serviceGenerator, scoreLocalDataSource,
        marketsLocalDataSource, betEventRepository, trackCoefRepositoryProvider, totalExactLocalDataSource,
    )
}

/** A game screen's sub-game feature, kept by hand like a generated component: it holds the screen's score, markets and exact totals. */
class DaggerFeatureProvider private constructor(
    val scoreLocalDataSource: CacheScoreLocalDataSource,
    val marketsLocalDataSource: MarketsStateLocalDataSource,
    val totalExactLocalDataSource: TotalExactLocalDataSource,
) : FeatureProvider {
    /** Builds the feature; the app's parts that its screens use none of yet are taken and not kept. */
    class Factory : FeatureProvider.Factory {
        override fun create(
            coroutineDispatchers: CoroutineDispatchers,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            scoreLocalDataSource: CacheScoreLocalDataSource,
            marketsLocalDataSource: MarketsStateLocalDataSource,
            betEventRepository: BetEventRepository,
            trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
            totalExactLocalDataSource: TotalExactLocalDataSource,
        ): FeatureProvider = DaggerFeatureProvider(scoreLocalDataSource, marketsLocalDataSource, totalExactLocalDataSource)
    }
}
