package games.di

import balance.BalanceFeature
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
) : GameDependencies {
    private val coreDataSource = CoreDataSource()

    override fun serviceGenerator() = serviceGenerator

    override fun tokenRefresher() = tokenRefresher

    override fun requestParamsDataSource() = requestParamsDataSource

    override fun coreDataSource() = coreDataSource

    override fun getActiveBalanceUseCase() = GetActiveBalanceUseCase(balanceFeature)

    override fun getBonusUseCase() = GetBonusUseCase(coreDataSource)

    override fun getBetSumUseCase() = GetBetSumUseCase(coreDataSource)
}
