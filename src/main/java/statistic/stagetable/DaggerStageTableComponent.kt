/*
 * Builds StageTableComponent by hand. factory hands out one Factory object, and its create makes a
 * repository through StageTableViewModelModule. That repository is wrapped with the stage id, team
 * id and error handler in a Component. The Component is also the screen's view-model factory:
 * inject puts the component itself into the fragment, and each viewModel call makes a new
 * RatingStageTableViewModel on the shared repository.
 */
package statistic.stagetable

import coroutines.CoroutinesLib
import datasource.StageTableLocalDataSource
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment.RatingStageTableFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.Router
import specialevent.SpecialEventMainFeature
import sports.SportRepository
import teamstatistic.TeamStatisticFeature
import themeusecase.GetThemeUseCase
import viewmodel.RatingStageTableViewModel

/** [StageTableComponent]'s graph, kept by hand: each view model it makes comes from [StageTableViewModelModule]. */
internal object DaggerStageTableComponent {
    /**
     * Every call returns the same Factory object.
     */
    fun factory(): StageTableComponent.Factory = Factory

    private object Factory : StageTableComponent.Factory {
        /**
         * Each call makes a new Component with its own repository, so separate screens share no
         * repository.
         */
        override fun create(
            coroutinesLib: CoroutinesLib,
            specialEventMainFeature: SpecialEventMainFeature,
            teamStatisticFeature: TeamStatisticFeature,
            stageId: TypeStageId,
            sportId: Long,
            teamId: String,
            globalChampId: Long,
            router: Router,
            errorHandler: ErrorHandler,
            serviceGenerator: ServiceGenerator,
            lottieConfigurator: LottieConfigurator,
            connectionObserver: ConnectionObserver,
            getThemeUseCase: GetThemeUseCase,
            sportRepository: SportRepository,
            stageTableLocalDataSource: StageTableLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            resourceManager: ResourceManager,
        ): StageTableComponent = Component(
            stageId, teamId, errorHandler,
            StageTableViewModelModule.provideRepository(coroutinesLib, serviceGenerator, requestParamsDataSource, stageTableLocalDataSource),
        )
    }

    /**
     * Holds just what provideViewModel needs and serves as both the graph and the
     * StageTableViewModel factory.
     */
    private class Component(
        private val stageId: TypeStageId,
        private val teamId: String,
        private val errorHandler: ErrorHandler,
        private val repository: StageTableRepository,
    ) : StageTableComponent, StageTableViewModel {
        override fun inject(ratingStageTableFragment: RatingStageTableFragment) {
            // The fragment asks this component for its view model.
            ratingStageTableFragment.viewModelFactory = this
        }

        /**
         * Makes a new view model on each call; only the repository is shared between them.
         */
        override fun viewModel(): RatingStageTableViewModel =
            StageTableViewModelModule.provideViewModel(stageId, teamId, repository, errorHandler)
    }
}
