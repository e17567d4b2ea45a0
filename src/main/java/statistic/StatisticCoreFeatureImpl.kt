/*
 * Builds the statistic core component during construction, through the factory from
 * StatisticCoreComponentProvider, so every constructor value must be ready before the object is
 * created. After that, each API property is a getter that reads the component on every access, so
 * whether repeated reads return the same instance depends on the component, not on this class. The
 * class keeps no state of its own besides the component and the constructor values.
 */
package statistic

import header.HeaderFeature
import feature.EventFeature
import feature.MatchFeature
import feature.PlayerFeature
import feature.TeamFeature
import coroutines.CoroutinesLib
import datasource.BalanceDependency
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import themeusecase.GetThemeUseCase
import sports.SportRepository
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.statistic_core.data.datasource.StatisticHeaderLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

/**
 * Constructor parameters are public properties, so callers can read back the same dependencies
 * that were handed to the component.
 */
class StatisticCoreFeatureImpl(
    val coroutinesLib: CoroutinesLib,
    val serviceGenerator: ServiceGenerator,
    val onexDatabase: OnexDatabase,
    val requestParamsDataSource: RequestParamsDataSource,
    val sportRepository: SportRepository,
    val connectionObserver: ConnectionObserver,
    val getThemeUseCase: GetThemeUseCase,
    val errorHandler: ErrorHandler,
    val deviceDataSource: BalanceDependency,
    val statisticHeaderLocalDataSource: StatisticHeaderLocalDataSource
): StatisticCoreApi {

    // All features are served by the component built from the given dependencies.
    private val component: StatisticCoreComponent = StatisticCoreComponentProvider.factory().createComponent(
        coroutinesLib = coroutinesLib,
        statisticHeaderLocalDataSource = statisticHeaderLocalDataSource,
        deviceDataSource = deviceDataSource,
        onexDatabase = onexDatabase,
        serviceGenerator = serviceGenerator,
        requestParamsDataSource = requestParamsDataSource,
        sportRepository = sportRepository,
        getThemeUseCase = getThemeUseCase,
        connectionObserver = connectionObserver,
        errorHandler = errorHandler
    )

    /**
     * Adding a property to StatisticCoreApi requires a matching override here that forwards to the
     * component, or this class no longer compiles.
     */
    override val headerFeature: HeaderFeature
        get() = component.headerFeature
    override val matchFeature: MatchFeature
        get() = component.matchFeature
    override val teamFeature: TeamFeature
        get() = component.teamFeature
    override val playerFeature: PlayerFeature
        get() = component.playerFeature
    override val eventFeature: EventFeature
        get() = component.eventFeature
    override val statisticRepository: statisticrepository.StatisticRepository
        get() = component.statisticRepository
    override val settingsFeature: statisticsettings.SettingsFeature
        get() = component.settingsFeature
}
