/*
 * Dagger module that supplies the Book of Ra game config and wires the TelvoLor data layer. The
 * remote and local data sources feed a repository. The game interactor then combines that
 * repository with the balance, bonus and bet-sum use cases. None of the provides methods is
 * scoped, so each request builds fresh instances. ServiceGenerator, TokenRefresher,
 * RequestParamsDataSource and the three use cases are not provided here and must be available
 * elsewhere in the component graph.
 */
package telvolor.di

import telvolor.data.datasources.TelvoLorLocalDataSource
import telvolor.data.datasources.TelvoLorRemoteDataSource
import telvolor.domain.interactor.TelvoLorGameInteractor
import telvolor.domain.repository.TelvoLorRepository
import telvolor.statistics.TelvoLorStatisticsSource
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import dagger.Module
import dagger.Provides
import games.model.GameConfig
import org.melvorix.book_of_ra.data.repositories.TelvoLorRepositoryImpl
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase

@Module
class TelvoLorModule {

    /**
     * The four trailing booleans are positional after the named arguments, so they bind to the
     * GameConfig parameters that follow isNewGame, in declaration order.
     */
    @Provides
    fun provideGameConfig(): GameConfig = GameConfig(
        gameType = OneXGamesType.BOOK_OF_RA,
        isNewGame = true,
        false,
        false,
        false,
        false
    )

    /**
     * Not scoped, so every injection point gets its own TelvoLorLocalDataSource. State kept in it
     * is not shared between separate requests.
     */
    @Provides
    fun providesLocalDataSource() = TelvoLorLocalDataSource()

    /**
     * The repository argument comes from provideRepository, so each interactor gets its own
     * repository and, through it, a fresh local data source.
     */
    @Provides
    fun provideGameInteractor(
        repository: TelvoLorRepository,
        getActiveBalanceUseCase: GetActiveBalanceUseCase,
        getBonusUseCase: GetBonusUseCase,
        getBetSumUseCase: GetBetSumUseCase
    ): TelvoLorGameInteractor = TelvoLorGameInteractor(
        repository,
        getActiveBalanceUseCase,
        getBonusUseCase,
        getBetSumUseCase
    )

    @Provides
    fun provideRemoteDataSource(serviceGenerator: ServiceGenerator): TelvoLorRemoteDataSource {
        return TelvoLorRemoteDataSource(serviceGenerator)
    }

    /**
     * The arguments are passed by position, and requestParamsDataSource comes second. This order
     * must match the TelvoLorRepositoryImpl constructor, not this parameter list.
     */
    @Provides
    fun provideRepository(
        remoteDataSource: TelvoLorRemoteDataSource,
        localDataSource: TelvoLorLocalDataSource,
        tokenRefresher: TokenRefresher,
        requestParamsDataSource: RequestParamsDataSource
    ): TelvoLorRepository {
        return TelvoLorRepositoryImpl(
            remoteDataSource,
            requestParamsDataSource,
            localDataSource,
            tokenRefresher
        )
    }

    /**
     * Also unscoped, so each injection point receives a separate statistics source.
     */
    @Provides
    fun provideStatisticsSource(): TelvoLorStatisticsSource = TelvoLorStatisticsSource()
}
