package games.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import requestparams.RequestParamsDataSource

/** What an in-house game's graph takes from the app: its network, session and the games' shared state. */
interface GameDependencies {
    fun serviceGenerator(): ServiceGenerator

    fun tokenRefresher(): TokenRefresher

    fun requestParamsDataSource(): RequestParamsDataSource

    fun coreDataSource(): CoreDataSource

    fun getActiveBalanceUseCase(): GetActiveBalanceUseCase

    fun getBonusUseCase(): GetBonusUseCase

    fun getBetSumUseCase(): GetBetSumUseCase
}
