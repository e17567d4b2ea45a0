package org.galtalin.aggregator.game.impl.gamessingle.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogManager
import org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayInUseCase
import org.galtalin.aggregator.game.impl.gamessingle.usecases.CheckWalletSmsCodePayOutUseCase
import org.galtalin.aggregator.game.impl.gamessingle.usecases.ResendWalletSmsCodeUseCase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.ui_common.utils.ErrorHandler
import kotlinx.coroutines.flow.first

/**
 * The SMS dialog of a game wallet's top-up or withdrawal: the user enters the code sent for the
 * operation; a right code confirms it, a wrong one is refused with the back end's message. The
 * code can be sent again (with a new proof of work).
 */
class SmsSendViewModel(
    private val resendWalletSmsCodeUseCase: ResendWalletSmsCodeUseCase,
    private val checkWalletSmsCodePayInUseCase: CheckWalletSmsCodePayInUseCase,
    private val checkWalletSmsCodePayOutUseCase: CheckWalletSmsCodePayOutUseCase,
    private val logManager: LogManager,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatchers: CoroutineDispatchers,
    private val callbackAnalytics: CallbackAnalytics,
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.WaitingForCode)

    fun getState(): StateFlow<State> = state

    /** Checks [code] for the operation [guid]: a top-up when [payIn], else a withdrawal. */
    fun onCodeEntered(guid: String, code: String, payIn: Boolean) {
        if (!userInteractor.isAuthorized()) return
        state.value = State.Checking
        viewModelScope.launch {
            state.value = try {
                withContext(dispatchers.io) {
                    if (payIn) checkWalletSmsCodePayInUseCase(guid, code) else checkWalletSmsCodePayOutUseCase(guid, code)
                }
                analyticsTracker.trackEvent(if (payIn) "wallet_pay_in_confirmed" else "wallet_pay_out_confirmed")
                State.Confirmed
            } catch (error: ServerException) {
                logManager.logError(error)
                State.Refused(error.message.orEmpty())
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                State.WaitingForCode
            }
        }
    }

    /** Sends the code of [guid] again once the proof of work from [powWrapper] is ready. */
    fun onResendClicked(guid: String, powWrapper: suspend () -> pow.PowWrapper) {
        viewModelScope.launch {
            try {
                val result = withContext(dispatchers.io) { resendWalletSmsCodeUseCase.resendCode(guid, powWrapper()).first() }
                state.value = State.CodeSent(result.resendAfterSeconds)
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                errorHandler.handleError(error)
            }
        }
    }

    /** What the dialog shows. */
    sealed interface State {
        data object WaitingForCode : State
        data class CodeSent(val resendAfterSeconds: Int) : State
        data object Checking : State
        data object Confirmed : State
        data class Refused(val message: String) : State
    }
}
