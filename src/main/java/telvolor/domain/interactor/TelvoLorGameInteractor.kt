package telvolor.domain.interactor

import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import telvolor.domain.repository.TelvoLorException
import telvolor.domain.repository.TelvoLorRepository
import telvolor.domain.repository.TelvoLorSpinResult

/**
 * Plays a spin of Book of Ra: on the bonus the game is played with, if any, else on the stake
 * chosen, from the casino's balance; a stake that isn't above 0 or exceeds the balance is refused
 * before the back end is asked.
 */
class TelvoLorGameInteractor(
    private val repository: TelvoLorRepository,
    private val getActiveBalanceUseCase: GetActiveBalanceUseCase,
    private val getBonusUseCase: GetBonusUseCase,
    private val getBetSumUseCase: GetBetSumUseCase,
) {
    suspend fun spin(): TelvoLorSpinResult {
        val bonus = getBonusUseCase()
        val betSum = getBetSumUseCase()
        val balance = getActiveBalanceUseCase()
        if (bonus.bonusId == 0L) {
            if (betSum <= 0.0) throw TelvoLorException("A stake must be above 0")
            if (betSum > balance.money) throw TelvoLorException("Insufficient funds")
        }
        return repository.spin(betSum, balance.id, bonus.bonusId)
    }

    fun getLastSpin() = repository.getLastSpin()
}
