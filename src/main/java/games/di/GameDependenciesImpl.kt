/*
 * Gathers what the in-house games' graphs need from the constructor's network, session, balance
 * and context parts. One CoreDataSource per instance is shared by coreDataSource(), the bonus and
 * bet-sum use cases and the games repository, so all of them see the same stake and bonus state.
 * The games repository and its on-device data source are built lazily, the first time gameView()
 * is called.
 */
package games.di

import android.content.Context
import balance.BalanceFeature
import com.google.gson.Gson
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import org.melvorix.core.data.GamesPreferences
import org.melvorix.core.data.GamesRepositoryImpl
import org.melvorix.core.data.data_source.CombinedGamesDataSource
import org.melvorix.core.data.data_source.OneXGamesRemoteDataSource
import preferences.ApiDependency
import urls.UrlDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import requestparams.RequestParamsDataSource

/** The app's parts that the in-house games' graphs take, with one games' state for the app. */
class GameDependenciesImpl(
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val balanceFeature: BalanceFeature,
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val dispatchers: CoroutineDispatchers,
) : GameDependencies {
    /**
     * This one instance goes to the repository and to both use cases below. Making a new one
     * anywhere would split their state.
     */
    private val coreDataSource = CoreDataSource()

    /** The in-house games' info and actions kept on the device (a language change empties them). */
    val combinedGamesDataSource: CombinedGamesDataSource by lazy {
        // Built on first read by a factory that is given suppliers of an ApiDependency over the
        // private GAMES_CACHE preferences file and of a Gson.
        org.melvorix.client1.di.app.CombinedGamesDataSourceFactory.create({ ApiDependency(context.getSharedPreferences(GAMES_CACHE, Context.MODE_PRIVATE)) }, { Gson() }).get()
    }

    /**
     * Building this also reads combinedGamesDataSource, so the first gameView() call builds both.
     */
    private val gamesRepository by lazy {
        GamesRepositoryImpl(
            coreDataSource,
            GamesPreferences(context.getSharedPreferences(GamesPreferences.PREFERENCES, Context.MODE_PRIVATE)),
            combinedGamesDataSource,
            UrlDataSource(requestParamsDataSource),
            OneXGamesRemoteDataSource(serviceGenerator),
            requestParamsDataSource,
            tokenRefresher,
            userInteractor,
            dispatchers,
            serviceGenerator,
        )
    }

    override fun serviceGenerator() = serviceGenerator

    override fun tokenRefresher() = tokenRefresher

    override fun requestParamsDataSource() = requestParamsDataSource

    override fun coreDataSource() = coreDataSource

    /**
     * Each call returns the same lazily built repository.
     */
    override fun gameView() = gamesRepository

    /**
     * This is the service generator's base URL.
     */
    override fun gamesService() = serviceGenerator.baseUrl()

    /**
     * This getter and the two below build a new use case on every call. The bonus and bet-sum ones
     * wrap the shared coreDataSource.
     */
    override fun getActiveBalanceUseCase() = GetActiveBalanceUseCase(balanceFeature)

    override fun getBonusUseCase() = GetBonusUseCase(coreDataSource)

    override fun getBetSumUseCase() = GetBetSumUseCase(coreDataSource)

    private companion object {
        // This is the preferences file that backs the on-device games cache.
        const val GAMES_CACHE = "games_cache"
    }
}
