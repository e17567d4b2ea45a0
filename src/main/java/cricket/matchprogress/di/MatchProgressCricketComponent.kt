/*
 * Declares the injection graph for a cricket match-progress screen as a plain interface. A caller
 * builds a component through Factory.create, passing shared services, data sources and the
 * screen's ids. It then uses that component to fill the screen fragment and its pager item
 * fragments, so nothing can be injected until create has returned.
 */
package cricket.matchprogress.di

import coroutines.CoroutinesLib
import datasource.MatchProgressCricketLocalDataSource
import lottie.LottieConfigurator
import router.Router
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketFragment
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketPagerItemFragment
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import network.ServiceGenerator
import sport.SportRepository
import statistic.StatisticCoreApi
import themeusecase.GetThemeStreamUseCase

interface MatchProgressCricketComponent {

    interface Factory {
        /**
         * Takes every dependency in one call. gameId is passed as a String, while sportId is a
         * Long and matchProgressId an Int, so each must be supplied in its own type.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            statisticCoreFeature: StatisticCoreApi,
            router: Router,
            serviceGenerator: ServiceGenerator,
            resourceManager: ResourceManager,
            errorHandler: ErrorHandler,
            sportRepository: SportRepository,
            gameId: String,
            matchProgressCricketLocalDataSource: MatchProgressCricketLocalDataSource,
            onexDatabase: OnexDatabase,
            connectionObserver: ConnectionObserver,
            getThemeStreamUseCase: GetThemeStreamUseCase,
            lottieConfigurator: LottieConfigurator,
            sportId: Long,
            matchProgressId: Int,
            requestParamsDataSource: RequestParamsDataSource,
        ): MatchProgressCricketComponent
    }

    fun injectFragment(fragment: MatchProgressCricketFragment)
    /**
     * Works separately from injectFragment, so each pager item fragment must be injected on its
     * own.
     */
    fun injectPagerItemFragment(fragment: MatchProgressCricketPagerItemFragment)
}
