/*
 * Builds the results screen's component by hand. factory() hands out one stateless Factory, and
 * each create captures its inputs in an anonymous component. That component's view builds the view
 * model only when asked for it.
 */
package app.results.di

import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import org.melvorix.results.impl.presentation.sports.SportsResultsViewModel
import requestparams.RequestParamsDataSource
import resultsfeature.ResultsFeature
import resultsfilter.ResultsFilterLocalDataSource
import router.Router
import sports.SportRepository

/** Builds the results screen's graph, as a generated component would: each [ResultsComponent.Factory.create] a new one. */
object DaggerResultsComponent {
    /**
     * Every call returns the same Factory object, which holds no state.
     */
    fun factory(): ResultsComponent.Factory = Factory

    private object Factory : ResultsComponent.Factory {
        override fun create(
            resultsFeature: ResultsFeature,
            appComponentDependenciesModule: AppComponentDependenciesModel,
            baseOneXRouter: Router,
            resultsFilterLocalDataSource: ResultsFilterLocalDataSource,
            coroutineDispatchers: CoroutineDispatchers,
            requestParamsDataSource: RequestParamsDataSource,
            serverGenerator: ServiceGenerator,
            sportsRepository: SportRepository,
            screenType: ResultsScreenType,
        ): ResultsComponent = object : ResultsComponent {
            override val resultsView = object : ResultsScreenView {
                // Each call makes a new view model and reads errorHandler from
                // appComponentDependenciesModule at that moment, not at create. The arguments are
                // positional and follow the constructor's order.
                override fun viewModel() = SportsResultsViewModel(
                    screenType, resultsFilterLocalDataSource, serverGenerator, requestParamsDataSource, coroutineDispatchers,
                    appComponentDependenciesModule.errorHandler, baseOneXRouter,
                )
            }
        }
    }
}
