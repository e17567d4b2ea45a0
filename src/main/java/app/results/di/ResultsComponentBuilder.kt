/*
 * Keeps the long-lived results dependencies and builds a ResultsComponent on demand through the
 * Dagger factory. Each createResultsComponent call supplies only the router and the screen type.
 * The stored values are forwarded by named arguments, so every component built by one builder
 * shares the same feature, data sources, dispatchers, repository and app dependencies.
 */
package app.results.di

import di.ComponentFactory
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import requestparams.RequestParamsDataSource
import resultsfeature.ResultsFeature
import resultsfilter.ResultsFilterLocalDataSource
import router.Router
import sports.SportRepository

class ResultsComponentBuilder(
    private val resultsFeature: ResultsFeature,
    private val resultsFilterLocalDataSource: ResultsFilterLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val serverGenerator: ServiceGenerator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val sportsRepository: SportRepository,
    private val appComponentDependenciesModule: AppComponentDependenciesModel
) : ComponentFactory {

    /**
     * Each call builds a new component. Because the caller picks the router and screen type,
     * components for different screens or routers can exist side by side.
     */
    fun createResultsComponent(
        baseOneXRouter: Router,
        screenType: ResultsScreenType,
    ): ResultsComponent {
        return DaggerResultsComponent.factory().create(
            resultsFeature = resultsFeature,
            appComponentDependenciesModule = appComponentDependenciesModule,
            baseOneXRouter = baseOneXRouter,
            resultsFilterLocalDataSource = resultsFilterLocalDataSource,
            coroutineDispatchers = coroutineDispatchers,
            requestParamsDataSource = requestParamsDataSource,
            serverGenerator = serverGenerator,
            sportsRepository = sportsRepository,
            screenType = screenType
        )
    }
}
