/*
 * Runs the code screen. It starts a countdown from the operation's `time`, feeding each remaining
 * second into the state. On confirm it checks the trimmed code with the back end, using the
 * operation's token. On a `Completed` outcome it rereads the profile, stops the countdown and
 * marks the phone as bound. Resend works only for `BindPhone` operations after `smsLimitUseCase`
 * reports no wait; it records the new wait and restarts the countdown. The state's `message` shows
 * the outcome, and errors reach it through `onError`.
 */
package com.melvorix.security.impl.presentation.phone.confirm.check

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthService
import bet.BetService
import binding.BindPhoneCallback
import binding.DeleteOrderUseCase
import binding.PhoneLinkRepository
import binding.SmsLimitUseCase
import cache.CacheRepository
import captcha.CaptchaManager
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.exceptions.TooManyRequestsException
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.security.impl.domain.restore.usecase.RestoreAuthUseCase
import com.melvorix.security.impl.domain.usecases.SecurityUseCase
import connection.ConnectionMonitor
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogManager
import navigation.ResourceCallbacks
import network.NetworkStatus
import org.example.client.R
import org.melvorix.analytics.domain.scenarios.AnalyticsScenario
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.analytics.domain.scope.GameAdvancedUiState
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import outcomes.PasswordChangeOutcome
import password.PasswordPolicy
import phone.CheckCodeUseCase
import phone.CheckPhoneUseCase
import phone.ConfirmCodeUseCase
import phone.SmsCodeUseCase
import phone.SmsTimerUseCase
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import sms.CancelAutoBetUseCase
import sms.PhoneCodeRepository
import sms.PhoneInteractor
import sms.PhoneNumberRepository
import smscheck.SmsCodeCheckRepository
import state.PhoneStateRepository
import user.UserManager

/**
 * The code screen: counts down to the moment a new code may be asked, sends one again on request,
 * and checks a typed code with the back end. The right code carries the [operation] out (the phone
 * is bound and the profile, read again, shows it); a wrong one is refused, and after too many none.
 */
class CheckSmsCodeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: Router,
    private val operation: CheckSmsCodeOperation,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserManager,
    private val betService: BetService,
    private val analyticsScope: GameAdvancedUiState,
    private val phoneStateRepository: PhoneStateRepository,
    private val connectionMonitor: ConnectionMonitor,
    private val networkStatus: NetworkStatus,
    private val authService: AuthService,
    private val appScreensProvider: AppScreensProvider,
    private val phoneInteractor: PhoneInteractor,
    private val phoneNumberRepository: PhoneNumberRepository,
    private val passwordPolicy: PasswordPolicy,
    private val smsInteractor: CancelAutoBetUseCase,
    private val phoneCodeRepository: PhoneCodeRepository,
    private val smsCodeUseCase: SmsCodeUseCase,
    private val checkCodeUseCase: CheckCodeUseCase,
    private val analyticsScenario: AnalyticsScenario,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val connectionObserver: ConnectionObserver,
    private val securityUseCase: SecurityUseCase,
    private val restoreAuthUseCase: RestoreAuthUseCase,
    private val smsTimerUseCase: SmsTimerUseCase,
    private val smsCodeCheckRepository: SmsCodeCheckRepository,
    private val resourceCallbacks: ResourceCallbacks,
    private val bindPhoneCallback: BindPhoneCallback,
    private val phoneLinkRepository: PhoneLinkRepository,
    private val navBarRouter: NavBarRouter,
    private val cancelAutoBetUseCase: autobet.CancelAutoBetUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val logManager: LogManager,
    private val callbackAnalytics: CallbackAnalytics,
    private val analyticsTracker: analytics.AnalyticsTracker,
    private val captchaManager: CaptchaManager,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val smsLimitUseCase: SmsLimitUseCase,
    private val cacheRepository: CacheRepository,
    private val checkPhoneUseCase: CheckPhoneUseCase,
    private val confirmCodeUseCase: ConfirmCodeUseCase,
) : RxViewModel() {

    /** What the screen shows: the phone the code went to, the seconds before a new one, the last message, whether the phone is now bound. */
    data class UiState(
        val phone: String,
        val secondsLeft: Int = 0,
        val message: String? = null,
        val loading: Boolean = false,
        val bound: Boolean = false,
    )

    // Starts with the phone the code went to, so the title is right before any countdown value
    // arrives.
    private val state = MutableStateFlow(UiState(operation.phone))
    // The running countdown, if any. `startTimer` cancels it before starting another, so only one
    // collector writes `secondsLeft`.
    private var timer: Job? = null

    fun observeState(): StateFlow<UiState> = state.asStateFlow()

    init {
        // Counts down from the wait the back end set when the code was sent, e.g. 60 seconds.
        startTimer(operation.time)
    }

    /** Checks [code]; an empty one is refused without asking the back end. */
    fun onConfirmClicked(code: String) {
        // A blank code shows the "wrong code" text without a request, and `loading` stays false.
        if (code.isBlank()) return showMessage(resourceManager.getString(R.string.phone_code_wrong))
        state.update { it.copy(loading = true, message = null) }
        viewModelScope.launchSafe(::onError, { state.update { it.copy(loading = false) } }) {
            // The token is present only for a `BindPhone` operation; for any other operation
            // `null` is passed.
            val outcome = withContext(dispatchers.io()) { checkCodeUseCase(code.trim(), (operation as? CheckSmsCodeOperation.BindPhone)?.token) }
            // Any other outcome goes to `errorHandler` as an "Unexpected step" error. The state
            // gets no message from it, and `bound` stays false.
            if (outcome != PasswordChangeOutcome.Completed) return@launchSafe errorHandler.handleError(IllegalStateException("Unexpected step"))
            // Rereads the profile with `true` so the success text shows the phone as the back end
            // now holds it.
            val profile = withContext(dispatchers.io()) { getProfileUseCase(true) }
            // Cancels the countdown before setting `secondsLeft` to 0, so a late tick cannot
            // overwrite it. With `bound` set, the fragment disables both buttons.
            timer?.cancel()
            state.update { it.copy(bound = true, secondsLeft = 0, message = resourceManager.getString(R.string.phone_code_bound, profile.phone)) }
        }
    }

    /** Asks for a new code once the wait is over. */
    fun onResendClicked() {
        // Without a `BindPhone` operation there is no token, and the tap does nothing.
        val token = (operation as? CheckSmsCodeOperation.BindPhone)?.token ?: return
        // The wait comes from `smsLimitUseCase`, not from the displayed countdown. A positive
        // value, e.g. 12, becomes the wait message with 12.
        val wait = smsLimitUseCase.secondsLeft()
        if (wait > 0) return showMessage(resourceManager.getString(R.string.phone_code_wait, wait))
        // No `loading` flag is raised for a resend, and errors go to the same `onError` as
        // confirm.
        viewModelScope.launchSafe(::onError) {
            val sent = withContext(dispatchers.io()) { smsCodeUseCase(token) }
            // The new wait is recorded before the countdown restarts from the same `sent.timer`.
            smsLimitUseCase.codeSent(sent.timer)
            startTimer(sent.timer)
        }
    }

    fun onBackClicked() = router.exit()

    private fun startTimer(seconds: Int) {
        // Stops the old countdown first; two collectors would otherwise interleave their values in
        // `secondsLeft`.
        timer?.cancel()
        // Each value from `smsTimerUseCase` replaces `secondsLeft`, and the fragment re-enables
        // resend when it reaches 0.
        timer = viewModelScope.launch { smsTimerUseCase(seconds).collect { left -> state.update { it.copy(secondsLeft = left) } } }
    }

    // Checked in order: too many requests gives its own text, a server `BadRequest` counts as a
    // wrong code, and anything else shows `errorHandler`'s message.
    private fun onError(throwable: Throwable) = when {
        throwable is TooManyRequestsException -> showMessage(resourceManager.getString(R.string.phone_code_too_many))
        throwable is ServerException && throwable.errorCode == ErrorsCode.BadRequest -> showMessage(resourceManager.getString(R.string.phone_code_wrong))
        else -> errorHandler.handleError(throwable) { _, message -> showMessage(message) }
    }

    // Changes only `message`; `loading` is reset by the launch's finishing block.
    private fun showMessage(message: String) = state.update { it.copy(message = message) }
}
