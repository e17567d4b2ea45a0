package org.melvorix.toto_jackpot.impl.presentation

import network.refusal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balance.BalanceFeature
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.JackpotHistoryResult
import models.JackpotTiragModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.makebet.api.utils.HintState
import org.melvorix.toto_jackpot.impl.domain.scenario.BetSumHintScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.GetJackpotHistoryScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.MakeBetScenario
import org.melvorix.toto_jackpot.impl.domain.scenario.MinBetSumScenario
import org.melvorix.toto_bet.core.domain.usecase.GetTaxStatusUseCase
import org.melvorix.toto_bet.core.domain.usecase.LoadAndSaveTaxStatusScenario
import retrofit2.HttpException
import taxmodel.TaxStatus
import usecases.GetJackpotTypeUseCase
import usecases.GetOutcomesUseCase
import usecases.LoadJackpotTiragUseCase

/** The toto jackpot being filled in: the draw's games and the outcomes picked, the stake's hint and tax status, placing the bet and the bets placed. */
class TotoJackpotViewModel(
    private val loadJackpotTiragUseCase: LoadJackpotTiragUseCase,
    private val getJackpotTypeUseCase: GetJackpotTypeUseCase,
    private val toggleOutcome: (index: Int, outcome: Int) -> Unit,
    private val getOutcomesUseCase: GetOutcomesUseCase,
    private val minBetSumScenario: MinBetSumScenario,
    private val betSumHintScenario: BetSumHintScenario,
    private val makeBetScenario: MakeBetScenario,
    private val getJackpotHistoryScenario: GetJackpotHistoryScenario,
    private val balanceFeature: BalanceFeature,
    private val loadAndSaveTaxStatusScenario: LoadAndSaveTaxStatusScenario,
    private val getTaxStatusUseCase: GetTaxStatusUseCase,
) : ViewModel() {

    private val state = MutableStateFlow(State())

    fun observeState(): StateFlow<State> = state.asStateFlow()

    /** Loads the draw of the jackpot type being filled in, then its bets placed; and the toto's tax status for the user. */
    fun load() {
        viewModelScope.launch { getTaxStatusUseCase().collect { status -> state.update { it.copy(taxStatus = status) } } }
        launchShowingError { loadAndSaveTaxStatusScenario() }
        launchShowingError {
            val tirag = loadJackpotTiragUseCase(getJackpotTypeUseCase())
            state.update { it.copy(tirag = tirag, picks = picks()) }
            updateHint()
            loadHistory()
        }
    }

    /** Picks or unpicks [outcome] (1 home, 2 draw, 3 away) of the game [index]. */
    fun onOutcomeToggled(index: Int, outcome: Int) {
        toggleOutcome(index, outcome)
        state.update { it.copy(picks = picks()) }
        updateHint()
    }

    fun onSumChanged(sum: Double) {
        state.update { it.copy(sum = sum) }
        updateHint()
    }

    /** Places the bet from the account the history is read for; the new balance, or the back end's refusal, is the message. */
    fun onBetClicked() {
        launchShowingError {
            val balance = balanceFeature.getScreenBalanceByTypeScenario().invoke(BalanceScreenType.TEMPORARY)
            val result = makeBetScenario.makeBet(balance.id, state.value.sum)
            state.update { it.copy(message = Message.Placed(result.betId, result.balance, balance.currencySymbol)) }
            loadHistory()
        }
    }

    /** The outcomes picked, as (game index, outcome) pairs; a draw loaded again keeps them. */
    private fun picks(): Set<Pair<Int, Int>> = getOutcomesUseCase().flatMap { game -> game.values.map { game.index to it } }.toSet()

    private suspend fun loadHistory() {
        val history = getJackpotHistoryScenario.getJackpotHistory(getJackpotTypeUseCase(), 1, fromCache = false)
        state.update { it.copy(history = history) }
    }

    private fun updateHint() {
        val tirag = state.value.tirag ?: return
        val (hint, valid) = betSumHintScenario.getBetSumHint(state.value.sum)
        state.update { it.copy(hint = hint, canBet = valid, minSum = minBetSumScenario.getMinBetSum(), maxSum = tirag.maxBetSum) }
    }

    private fun launchShowingError(block: suspend () -> Unit) {
        state.update { it.copy(message = null) }
        viewModelScope.launch {
            runCatching { block() }.onFailure { error ->
                // the back end's refusal names its reason
                val refusal = (error as? HttpException)?.refusal()
                state.update { it.copy(message = Message.Refused(refusal ?: error.message.orEmpty())) }
            }
        }
    }

    data class State(
        val tirag: JackpotTiragModel? = null,
        val picks: Set<Pair<Int, Int>> = emptySet(),
        val sum: Double = 0.0,
        val hint: HintState = HintState.LIMITS,
        val canBet: Boolean = false,
        val minSum: BigDecimal = BigDecimal.ZERO,
        val maxSum: Double = 0.0,
        val history: JackpotHistoryResult? = null,
        val message: Message? = null,
        val taxStatus: TaxStatus? = null,
    )

    sealed interface Message {
        data class Placed(val betId: String, val balance: Double, val currencySymbol: String) : Message
        data class Refused(val reason: String) : Message
    }
}
