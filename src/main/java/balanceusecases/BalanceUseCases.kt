package balanceusecases

import balance.BalanceFeatureImpl
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType

/** The user's account [id] as the back end has it now. */
class GetBalanceByIdUseCase(private val balances: BalanceFeatureImpl) {
    suspend operator fun invoke(id: Long): BalanceModel =
        balances.getBalances().firstOrNull { it.id == id } ?: throw IllegalArgumentException("No balance $id")
}

/** Makes [balanceModel] the balance of the screen [screenBalanceType]. */
class AddScreenBalanceUseCase(private val balances: BalanceFeatureImpl) {
    operator fun invoke(screenBalanceType: BalanceScreenType, balanceModel: BalanceModel) =
        balances.setScreenBalance(screenBalanceType, balanceModel)
}

/** The id of the balance last put on a screen. */
class GetLastBalanceUseCase(private val balances: BalanceFeatureImpl) {
    operator fun invoke(): Long = balances.lastBalanceId()
}

/** Keeps the amount [money] that a result carries for the balance [walletId]. */
class UpdateMoneyUseCase(private val balances: BalanceFeatureImpl) {
    operator fun invoke(walletId: Long, money: Double) = balances.getBalanceStorage().update(walletId, money)
}

/** Whether an account was put on the screen [type]. */
class HasUserScreenBalanceUseCase(private val balances: BalanceFeatureImpl) {
    operator fun invoke(type: BalanceScreenType): Boolean = balances.hasScreenBalance(type)
}

/** The account of the screen [type], as the back end has it, each time it is asked for again. */
class ObserveScreenBalanceUseCase(private val balances: BalanceFeatureImpl) {
    operator fun invoke(type: BalanceScreenType): kotlinx.coroutines.flow.Flow<BalanceModel> =
        kotlinx.coroutines.flow.flow { emit(balances.getScreenBalanceByTypeScenario()(type)) }
}
