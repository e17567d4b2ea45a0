/*
 * Builds the cricket match progress screen's object graph by hand for one game. Factory.create
 * takes the app's services and the screen's arguments and builds one
 * MatchProgressCricketRepository over the service generator, the request params, the coroutine
 * dispatchers and the local data source. The component keeps that repository with the game's ids,
 * the error handler and the router. Each inject call then sets a ViewModelFactory on its fragment,
 * with one Provider that builds the view model. The screen's view model reads through the
 * repository, while the pager pages read the local data source directly, so both rest on the same
 * data source instance passed to create.
 */
package cricket.matchprogress.di

import coroutines.CoroutinesLib
import datasource.MatchProgressCricketLocalDataSource
import javax.inject.Provider
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.statistic.match_progress.match_progress_cricket.data.MatchProgressCricketRepository
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketFragment
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketPagerItemFragment
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketPagerItemViewModel
import org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.Router
import sport.SportRepository
import statistic.StatisticCoreApi
import themeusecase.GetThemeStreamUseCase

/** The cricket match progress screen's graph for one game: its repository over the app's services, the view models of the screen and its pages. */
class MatchProgressCricketComponentImpl private constructor(
    private val gameId: String,
    private val sportId: Long,
    private val matchProgressId: Int,
    private val repository: MatchProgressCricketRepository,
    private val localDataSource: MatchProgressCricketLocalDataSource,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) : MatchProgressCricketComponent {

    /**
     * The factory maps only MatchProgressCricketViewModel's class. Its Provider defers building
     * the view model until the factory is asked for it, and then builds it over the component's
     * one shared repository.
     */
    override fun injectFragment(fragment: MatchProgressCricketFragment) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(MatchProgressCricketViewModel::class.java to Provider {
            MatchProgressCricketViewModel(gameId, sportId, matchProgressId, repository, errorHandler, router)
        }))
    }

    /**
     * Each page gets its own factory, so view models of different innings are built with different
     * arguments.
     */
    override fun injectPagerItemFragment(fragment: MatchProgressCricketPagerItemFragment) {
        // The inning is read from the fragment at injection, before its factory is set. The
        // fragment must already hold its inning then, and the page's view model stays tied to that
        // value.
        val inning = fragment.inning
        fragment.viewModelFactory = ViewModelFactory(mapOf(MatchProgressCricketPagerItemViewModel::class.java to Provider {
            // Pages read from localDataSource, the same instance that create handed to the
            // repository.
            MatchProgressCricketPagerItemViewModel(gameId, inning, localDataSource)
        }))
    }

    /** Makes the component from the app's services and the screen's arguments. */
    object Factory : MatchProgressCricketComponent.Factory {
        /**
         * The repository is built only here, so every view model this component makes shares it.
         * Of coroutinesLib, only its coroutineDispatchers is used.
         */
        override fun create(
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
        ): MatchProgressCricketComponent = MatchProgressCricketComponentImpl(
            gameId, sportId, matchProgressId,
            MatchProgressCricketRepository(serviceGenerator, requestParamsDataSource, coroutinesLib.coroutineDispatchers,
                matchProgressCricketLocalDataSource),
            matchProgressCricketLocalDataSource, errorHandler, router,
        )
    }
}
