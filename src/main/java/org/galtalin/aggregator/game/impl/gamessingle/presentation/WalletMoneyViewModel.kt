/*
 * Loads the chosen account's balance on creation and turns it into Ready, or into Failed with the
 * error handler's message. onConfirmClicked checks the typed amount against that balance. It then,
 * on the io dispatcher, solves the proof of work with a fresh token, asks for an SMS code for the
 * game and keeps the amount under the returned guid. The AskSmsCode event then tells the dialog to
 * open the SMS dialog for that guid. Its arguments are read from the SavedStateHandle under the
 * companion's keys.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balanceusecases.GetBalanceByIdUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogManager
import org.galtalin.aggregator.game.impl.gamessingle.usecases.SendWalletSmsCodeUseCase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.ui_common.utils.ErrorHandler
import router.Router
import walletdata.WalletDataSource

/**
 * A game wallet's top-up ([PAY_IN]) or withdrawal dialog for the game [PRODUCT_ID]: it shows the
 * user's account ([BALANCE_ID], the main account when 0), takes an amount (above zero; a top-up no
 * more than the account holds) and has an SMS code sent for the operation, which the SMS dialog
 * then checks.
 */
class WalletMoneyViewModel(
    private val savedStateHandle: SavedStateHandle,
    router: Router,
    private val sendWalletSmsCodeUseCase: SendWalletSmsCodeUseCase,
    navigator: navigation.Navigator,
    private val tokenRefresher: TokenRefresher,
    private val walletDataSource: WalletDataSource,
    private val getBalanceByIdUseCase: GetBalanceByIdUseCase,
    errorDependency: errors.ErrorDependency,
    private val logManager: LogManager,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatchers: CoroutineDispatchers,
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    callbackAnalytics: CallbackAnalytics,
    dispatcherHolder: dispatching.DispatcherHolder,
    appSettingsManager: appsettings.AppSettingsManager,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.Loading)
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    /**
     * With no PAY_IN argument the dialog acts as a top-up.
     */
    private val payIn: Boolean get() = savedStateHandle[PAY_IN] ?: true

    fun getState(): StateFlow<State> = state

    fun getEvents(): SharedFlow<Event> = events

    init {
        viewModelScope.launch {
            try {
                // balanceId() may call blockingGet, which blocks its thread, so it runs inside the
                // io context.
                val balance = withContext(dispatchers.io) { getBalanceByIdUseCase(balanceId()) }
                state.value = State.Ready(balance.money, balance.currencySymbol, null)
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                errorHandler.handleError(error) { _, message -> state.value = State.Failed(message) }
            }
        }
    }

    /** Asks for the SMS code of an operation of [amountText]; a wrong amount is refused with its reason. */
    fun onConfirmClicked(amountText: String) {
        // Clicks while loading or failed are ignored, since there is no balance to check against.
        val ready = state.value as? State.Ready ?: return
        // A comma decimal is accepted: "12,5" becomes 12.5, while "abc" gives null and so
        // NO_AMOUNT.
        val amount = amountText.replace(',', '.').toDoubleOrNull()
        val refusal = when {
            amount == null || amount <= 0.0 -> Refusal.NO_AMOUNT
            // Only a top-up is bounded by the balance. With money 100, "150" is refused as
            // NOT_ENOUGH_MONEY for a top-up but goes on for a withdrawal.
            payIn && amount > ready.money -> Refusal.NOT_ENOUGH_MONEY
            else -> null
        }
        // Writing a null refusal clears one shown for an earlier amount.
        state.value = ready.copy(refusal = refusal)
        // The amount check also lets the compiler treat amount as a Double below.
        if (refusal != null || amount == null) return
        viewModelScope.launch {
            try {
                val sent = withContext(dispatchers.io) {
                    // The proof-of-work search runs here, off the main thread, with a token
                    // supplied by tokenRefresher.
                    val pow = tokenRefresher.runWithToken { token -> walletDataSource.getPowWrapper(token) }
                    sendWalletSmsCodeUseCase.sendCode(savedStateHandle[PRODUCT_ID] ?: 0L, pow).first()
                }
                // The amount is kept under the guid before the event is sent, so the later code
                // check can find it.
                walletDataSource.putOperation(sent.guid, amount)
                analyticsTracker.trackEvent(if (payIn) "wallet_pay_in_code_sent" else "wallet_pay_out_code_sent")
                events.emit(Event.AskSmsCode(sent.guid, payIn))
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                logManager.logError(error)
                errorHandler.handleError(error)
            }
        }
    }

    /**
     * A stored BALANCE_ID other than 0 wins; 0 or no value falls back to the user's id.
     */
    private suspend fun balanceId(): Long =
        (savedStateHandle[BALANCE_ID] ?: 0L).takeIf { it != 0L } ?: userInteractor.getUserInfoSingle().blockingGet().userId

    /** Why an amount is refused. */
    enum class Refusal { NO_AMOUNT, NOT_ENOUGH_MONEY }

    /** What the dialog shows. */
    sealed interface State {
        data object Loading : State
        data class Ready(val money: Double, val currencySymbol: String, val refusal: Refusal?) : State
        data class Failed(val message: String) : State
    }

    /** What the dialog is asked to do once. */
    sealed interface Event {
        /** Open the SMS dialog for the operation [guid]. */
        data class AskSmsCode(val guid: String, val payIn: Boolean) : Event
    }

    companion object {
        const val PRODUCT_ID = "PRODUCT_ID"
        const val BALANCE_ID = "BALANCE_ID"
        const val PAY_IN = "PAY_IN"
    }
}
