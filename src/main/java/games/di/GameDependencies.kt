package games.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import requestparams.RequestParamsDataSource
import telvolor.game.api.TelvoLorGameView

/** What an in-house game's graph takes from the app: its network, session and the games' shared state. */
interface GameDependencies {
    fun serviceGenerator(): ServiceGenerator

    fun tokenRefresher(): TokenRefresher

    fun requestParamsDataSource(): RequestParamsDataSource

    fun coreDataSource(): CoreDataSource

    /** The games' data and the state of the game played (the games repository). */
    fun gameView(): TelvoLorGameView

    /** The address that the games' logos are under. */
    fun gamesService(): String

    fun getActiveBalanceUseCase(): GetActiveBalanceUseCase

    fun getBonusUseCase(): GetBonusUseCase

    fun getBetSumUseCase(): GetBetSumUseCase
}
