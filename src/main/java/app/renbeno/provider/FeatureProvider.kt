/*
 * Declares a core feature whose instances come from a nested Factory. The factory is given
 * coroutine dispatchers, repositories for events, event groups, bet events, coefficient view
 * preferences and tracked coefficients, a market parser, settings and request parameter sources, a
 * service generator and three local data sources. The interface adds no members beyond
 * CoreFeature; all wiring is fixed by the create signature.
 */
package app.renbeno.provider

import betevent.BetEventRepository
import coefview.CoefViewPrefsRepositoryProvider
import corefeature.CoreFeature
import coroutines.CoroutineDispatchers
import events.EventGroupRepository
import events.EventRepository
import network.ServiceGenerator
import org.melvorix.renbeno.core.data.datasource.local.MarketsStateLocalDataSource as MarketsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource as ScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.TotalExactLocalDataSource
import parser.MarketParser
import settings.ApplicationSettingsDataSource
import requestparams.RequestParamsDataSource
import trackcoef.TrackCoefRepositoryProvider

interface FeatureProvider : CoreFeature {
    interface Factory {
        /**
         * Each call takes every collaborator as an argument, so the caller decides which data
         * source and repository instances a new provider works with.
         */
        fun create(
            coroutineDispatchers: CoroutineDispatchers,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            scoreLocalDataSource: ScoreLocalDataSource,
            marketsLocalDataSource: MarketsLocalDataSource,
            betEventRepository: BetEventRepository,
            trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
            totalExactLocalDataSource: TotalExactLocalDataSource,
        ): FeatureProvider
    }
}
