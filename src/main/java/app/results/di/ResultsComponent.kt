/*
 * Dagger component for the results screen. Its Factory receives the feature, filter, network,
 * sports, dispatcher and router dependencies plus a ResultsScreenType. The built component exposes
 * resultsView, which supplies the view model.
 */
package app.results.di

import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import requestparams.RequestParamsDataSource
import resultsfeature.ResultsFeature
import resultsfilter.ResultsFilterLocalDataSource
import router.Router
import sports.SportRepository

interface ResultsComponent {
    val resultsView: ResultsScreenView

    interface Factory {
        /**
         * screenType is fixed for each component, so showing a different screen type takes another
         * create call.
         */
        fun create(
            resultsFeature: ResultsFeature,
            appComponentDependenciesModule: AppComponentDependenciesModel,
            baseOneXRouter: Router,
            resultsFilterLocalDataSource: ResultsFilterLocalDataSource,
            coroutineDispatchers: CoroutineDispatchers,
            requestParamsDataSource: RequestParamsDataSource,
            serverGenerator: ServiceGenerator,
            sportsRepository: SportRepository,
            screenType: ResultsScreenType
        ): ResultsComponent
    }
}
