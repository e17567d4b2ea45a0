/*
 * Dagger component for the stage table screen. It takes every outside dependency and the
 * per-screen identifiers as bound instances through its factory, adds StageTableViewModelModule,
 * and injects RatingStageTableFragment.
 */
package statistic.stagetable

import dagger.BindsInstance
import dagger.Component
import coroutines.CoroutinesLib
import specialevent.SpecialEventMainFeature
import teamstatistic.TeamStatisticFeature
import resources.ResourceManager
import lottie.LottieConfigurator
import sports.SportRepository
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import themeusecase.GetThemeUseCase
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment.RatingStageTableFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.Router
import datasource.StageTableLocalDataSource

@Component(modules = [StageTableViewModelModule::class])
interface StageTableComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance coroutinesLib: CoroutinesLib,
            @BindsInstance specialEventMainFeature: SpecialEventMainFeature,
            @BindsInstance teamStatisticFeature: TeamStatisticFeature,
            @BindsInstance stageId: TypeStageId,
            @BindsInstance sportId: Long,
            @BindsInstance teamId: String,
            @BindsInstance globalChampId: Long,
            @BindsInstance router: Router,
            @BindsInstance errorHandler: ErrorHandler,
            @BindsInstance serviceGenerator: ServiceGenerator,
            @BindsInstance lottieConfigurator: LottieConfigurator,
            @BindsInstance connectionObserver: ConnectionObserver,
            @BindsInstance getThemeUseCase: GetThemeUseCase,
            @BindsInstance sportRepository: SportRepository,
            @BindsInstance stageTableLocalDataSource: StageTableLocalDataSource,
            @BindsInstance requestParamsDataSource: RequestParamsDataSource,
            @BindsInstance resourceManager: ResourceManager
        ): StageTableComponent
    }

    /**
     * Fills the fragment's injectable members from this graph. The component has to be created
     * through the Factory before this is called.
     */
    fun inject(ratingStageTableFragment: RatingStageTableFragment)

}
