package org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel

import network.refusal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bets.model.CouponCoefModel
import balancescenarios.GetScreenBalanceByTypeScenario
import betconstructoranalytics.BelbeRaAnalytics
import betconstructordata.BelbeRaLocalDataSource
import com.melvorix.onexuser.domain.user.UserInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetTaxModelScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.MakeBetScenario
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import payment.BlockPaymentNavigator
import resources.ResourceManager
import retrofit2.HttpException
import router.Router
import taxitem.TaxItemBuilder

/**
 * The bet constructor's make-bet sheet: the bet built in the constructor (its players and chosen
 * bet, from [localDataSource]) placed with a stake from the bet constructor's balance or with a
 * promo code. A stake above the balance is refused before asking the back end and offers a top-up;
 * the back end's refusal is shown with its text. [oneClick] places the bet as it stands, without
 * asking about a coefficient that moved.
 */
class MakeBetSimpleViewModel(
    private val router: Router,
    private val localDataSource: BelbeRaLocalDataSource,
    private val makeBetScenario: MakeBetScenario,
    private val getTaxModelScenario: GetTaxModelScenario,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val userInteractor: UserInteractor,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val taxItemBuilder: TaxItemBuilder,
    private val belbeRaAnalytics: BelbeRaAnalytics,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val oneClick: Boolean,
) : ViewModel() {

    private val state = MutableStateFlow(State(localDataSource.getBet().name, localDataSource.getBet().coef, localDataSource.getPlayers().map { it.name }))
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    private var taxJob: Job? = null

    fun getState(): StateFlow<State> = state.asStateFlow()

    fun getEvents(): SharedFlow<Event> = events.asSharedFlow()

    /** Reads the balance that the bet constructor pays from; without a signed-in user there is none. */
    fun loadBalance() {
        if (!userInteractor.isAuthorized()) return
        viewModelScope.launch {
            runCatching { getScreenBalanceByTypeScenario(BalanceScreenType.BET_CONSTRUCTOR) }
                .onSuccess { balance -> state.update { it.copy(balance = balance) } }
                .onFailure { error -> errorHandler.handleError(error) { _, message -> events.tryEmit(Event.Refused(message)) } }
        }
    }

    /** Shows the tax on the win of [sum] at the bet's coefficient, dropping the ask for an earlier stake; no stake, no tax. */
    fun onSumChanged(sum: Double) {
        taxJob?.cancel()
        val balance = state.value.balance
        if (sum <= 0.0 || balance == null) {
            state.update { it.copy(tax = "") }
            return
        }
        taxJob = viewModelScope.launch {
            val tax = runCatching { getTaxModelScenario(sum, localDataSource.getBet().coef) }.getOrNull()
            state.update { it.copy(tax = tax?.let { model -> taxItemBuilder.build(model, balance.currencySymbol) }.orEmpty()) }
        }
    }

    /** Places the bet with a stake of [sum] from the bet constructor's balance. */
    fun makeBet(sum: Double) {
        val balance = state.value.balance
        when {
            sum <= 0.0 -> events.tryEmit(Event.Refused(resourceManager.getString(R.string.make_bet_enter_sum)))
            balance != null && sum > balance.money -> events.tryEmit(Event.NotEnoughMoney(resourceManager.getString(R.string.make_bet_not_enough_money)))
            else -> place(sum, promoCode = "")
        }
    }

    /** Places the bet paid by [promoCode]. */
    fun makePromoBet(promoCode: String) {
        if (promoCode.isBlank()) {
            events.tryEmit(Event.Refused(resourceManager.getString(R.string.make_bet_enter_promo)))
            return
        }
        place(0.0, promoCode.trim())
    }

    /** Opens the top-up of the balance that the bet constructor pays from. */
    fun topUp() {
        blockPaymentNavigator.openPayment(router, state.value.balance?.id ?: 0L)
    }

    private fun place(sum: Double, promoCode: String) {
        when {
            !userInteractor.isAuthorized() -> {
                events.tryEmit(Event.Refused(resourceManager.getString(R.string.make_bet_sign_in)))
                return
            }
            getRemoteConfigUseCase().isBettingDisabled -> {
                events.tryEmit(Event.Refused(resourceManager.getString(R.string.make_bet_betting_disabled)))
                return
            }
        }
        val promo = promoCode.isNotEmpty()
        state.update { it.copy(inProgress = true) }
        viewModelScope.launch {
            runCatching {
                makeBetScenario(localDataSource.getPlayers(), localDataSource.getBet(), sum, localDataSource.getSportId(), promoCode,
                    isPromoBet = promo, isApprovedBet = false, oneClick = oneClick)
            }.onSuccess { result ->
                belbeRaAnalytics.logMakeBet(localDataSource.getSportId(), result.summ, promo)
                state.update { current -> current.copy(inProgress = false, balance = current.balance?.takeIf { !promo }?.copy(money = result.balance) ?: current.balance) }
                events.tryEmit(Event.BetPlaced(result))
            }.onFailure { error ->
                state.update { it.copy(inProgress = false) }
                val refusal = (error as? HttpException)?.takeIf { it.code() == HTTP_BAD_REQUEST }?.refusal()
                if (refusal != null) {
                    events.tryEmit(Event.Refused(refusal))
                } else {
                    errorHandler.handleError(error) { _, message -> events.tryEmit(Event.Refused(message)) }
                }
            }
        }
    }

    /** Closes the sheet. */
    fun close() = router.exit()

    /** The sheet: the bet ([betName] at [coef]) on [players], the balance it pays from and the tax on the entered stake. */
    data class State(
        val betName: String,
        val coef: Double,
        val players: List<String>,
        val balance: BalanceModel? = null,
        val tax: String = "",
        val inProgress: Boolean = false,
    )

    sealed interface Event {
        data class BetPlaced(val result: CouponCoefModel) : Event
        data class Refused(val message: String) : Event
        data class NotEnoughMoney(val message: String) : Event
    }

    private companion object {
        const val HTTP_BAD_REQUEST = 400
    }
}
