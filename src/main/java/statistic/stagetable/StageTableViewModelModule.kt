/*
 * Dagger provider functions for the stage table. DaggerStageTableComponent also calls them
 * directly to build the repository and the view model.
 */
package statistic.stagetable

import coroutines.CoroutinesLib
import dagger.Module
import dagger.Provides
import datasource.StageTableLocalDataSource
import network.ServiceGenerator
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import viewmodel.RatingStageTableViewModel

/** Makes the stage table's repository and its screen's view model from the graph's bound instances. */
@Module
object StageTableViewModelModule {
    /**
     * Takes the dispatchers from CoroutinesLib; the other three arguments are passed through
     * unchanged.
     */
    @Provides
    fun provideRepository(
        coroutinesLib: CoroutinesLib,
        serviceGenerator: ServiceGenerator,
        requestParamsDataSource: RequestParamsDataSource,
        localDataSource: StageTableLocalDataSource,
    ): StageTableRepository =
        StageTableRepository(coroutinesLib.coroutineDispatchers, serviceGenerator, requestParamsDataSource, localDataSource)

    /**
     * The view model gets the stage id, team id and error handler as given.
     */
    @Provides
    fun provideViewModel(stageId: TypeStageId, teamId: String, repository: StageTableRepository, errorHandler: ErrorHandler) =
        RatingStageTableViewModel(stageId, teamId, repository, errorHandler)
}
