/*
 * Declares a component contract built by a single-method factory from shared feature APIs,
 * infrastructure services, storage, navigation and two plain values, the game id and sport id. The
 * resulting component exposes one entry point per cycling menu fragment type, each taking that
 * fragment instance. A caller has to obtain the component through the factory before either
 * fragment method can be used.
 */
package statistic.cycling

import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import themeusecase.GetThemeUseCase
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuFragment
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenusFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import statistic.StatisticCoreApi
import coroutines.CoroutinesLib
import stadium.StadiumFeature
import statisticfeature.StatisticFeature
import lottie.LottieEmptyConfigurator
import lottie.LottieConfigurator
import sports.SportRepository
import router.Router

interface CyclingMenuComponent {

    fun showCyclingMenu(fragment: CyclingMenuFragment)

    fun showCyclingMenus(fragment: CyclingMenusFragment)

    /**
     * Being a fun interface, the factory can be supplied as a lambda with the same parameter list.
     */
    fun interface Factory {

        // gameId and sportId are the only raw data values here; every other parameter is a
        // service, repository, configurator or feature API.
        fun createCyclingMenuComponent(
            coroutinesLib: CoroutinesLib,
            statisticCoreFeature: StatisticCoreApi,
            stadiumFeature: StadiumFeature,
            statisticFeature: StatisticFeature,
            lottieEmptyConfigurator: LottieEmptyConfigurator,
            gameId: String,
            sportId: Long,
            router: Router,
            errorHandler: ErrorHandler,
            serviceGenerator: ServiceGenerator,
            connectionObserver: ConnectionObserver,
            getThemeUseCase: GetThemeUseCase,
            lottieConfigurator: LottieConfigurator,
            onexDatabase: OnexDatabase,
            sportRepository: SportRepository,
            requestParamsDataSource: RequestParamsDataSource,
        ): CyclingMenuComponent

    }

}
