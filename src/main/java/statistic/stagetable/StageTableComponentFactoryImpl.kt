/*
 * Keeps long-lived shared dependencies and builds a fresh StageTableComponent for each stage table
 * screen. It combines those dependencies with the per-screen stage, sport, team and router values
 * given to createComponent.
 */
package statistic.stagetable

import coroutines.CoroutinesLib
import di.StageTableComponentFactory
import specialevent.SpecialEventMainFeature
import teamstatistic.TeamStatisticFeature
import resources.ResourceManager
import lottie.LottieConfigurator
import sports.SportRepository
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import themeusecase.GetThemeUseCase
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.Router
import datasource.StageTableLocalDataSource

/**
 * The constructor receives the shared dependencies once. They are then passed unchanged into every
 * component this class creates.
 */
internal class StageTableComponentFactoryImpl(
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val serviceGenerator: ServiceGenerator,
    private val lottieConfigurator: LottieConfigurator,
    private val connectionObserver: ConnectionObserver,
    private val getThemeUseCase: GetThemeUseCase,
    private val sportRepository: SportRepository,
    private val stageTableLocalDataSource: StageTableLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val resourceManager: ResourceManager,
    private val specialEventMainFeature: SpecialEventMainFeature,
    private val teamStatisticFeature: TeamStatisticFeature,
) : StageTableComponentFactory {

    /**
     * Each call builds a new component through DaggerStageTableComponent.factory(), with no
     * caching. Named arguments let the order differ from the factory's declaration. globalChampId
     * is always bound as 0 here, whatever the caller passes.
     */
    fun createComponent(
        stageId: TypeStageId,
        sportId: Long,
        router: Router,
        teamId: String
    ): StageTableComponent =
        DaggerStageTableComponent.factory()
            .create(
                coroutinesLib = coroutinesLib,
                errorHandler = errorHandler,
                serviceGenerator = serviceGenerator,
                lottieConfigurator = lottieConfigurator,
                connectionObserver = connectionObserver,
                getThemeUseCase = getThemeUseCase,
                sportRepository = sportRepository,
                stageTableLocalDataSource = stageTableLocalDataSource,
                requestParamsDataSource = requestParamsDataSource,
                resourceManager = resourceManager,
                specialEventMainFeature = specialEventMainFeature,
                teamStatisticFeature = teamStatisticFeature,
                stageId = stageId,
                sportId = sportId,
                teamId = teamId,
                router = router,
                globalChampId = 0,
            )
}
