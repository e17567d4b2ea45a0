/*
 * Runs the confirmation SMS screen. The phone shown comes from the `SendConfirmationSMSType` when
 * the view model is built. `onSendClicked` ignores taps while a request runs. Otherwise it asks
 * `sendSmsCodeUseCase` on IO to send the code for the type's token, then replaces this screen with
 * the code screen. That screen gets a `BindPhone` operation carrying the phone, the returned wait
 * and the same token. Errors become the state's `error` text in `onError`.
 */
package com.melvorix.security.impl.presentation.phone.confirm.send

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appsettings.AppSettingsManager
import binding.GameAdvancedUiState
import binding.PhoneConfigRepository
import binding.PhoneLinkRepository
import bet.BetService
import cache.CacheRepository
import com.melvorix.onexuser.domain.exceptions.TooManyRequestsException
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.security.impl.domain.phone.BindPhoneUseCase
import com.melvorix.security.impl.domain.phone.SendSmsCodeUseCase
import com.melvorix.security.impl.domain.restore.usecase.RestoreUseCase
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LogManager
import org.example.client.R
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import phone.SmsCodeUseCase
import phone.SmsTimerUseCase
import resources.ResourceManager
import router.Router
import sms.PhoneCodeRepository
import sms.PhoneInteractor
import sms.PhoneNumberRepository
import user.UserManager

/**
 * The confirmation SMS screen: names the phone that the code of the [type] goes to, and on the
 * user's word asks the back end to send it; the code screen then checks it.
 */
class SendConfirmationSMSViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val router: Router,
    private val type: SendConfirmationSMSType,
    private val errorHandler: ErrorHandler,
    private val dispatchers: CoroutineDispatchers,
    private val appSettingsManager: AppSettingsManager,
    private val phoneConfigRepository: PhoneConfigRepository,
    private val logManager: LogManager,
    private val analyticsTracker: analytics.AnalyticsTracker,
    private val analyticsScope: GameAdvancedUiState,
    private val phoneNumberRepository: PhoneNumberRepository,
    private val restoreUseCase: RestoreUseCase,
    private val phoneLinkRepository: PhoneLinkRepository,
    private val callbackAnalytics: CallbackAnalytics,
    private val userManager: UserManager,
    private val betService: BetService,
    private val resourceManager: ResourceManager,
    private val getProfileUseCase: GetProfileUseCase,
    private val smsCodeUseCase: SmsCodeUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val bindPhoneUseCase: BindPhoneUseCase,
    private val connectionObserver: ConnectionObserver,
    private val phoneCodeRepository: PhoneCodeRepository,
    private val phoneInteractor: PhoneInteractor,
    private val smsTimerUseCase: SmsTimerUseCase,
    private val sendSmsCodeUseCase: SendSmsCodeUseCase,
    private val cacheRepository: CacheRepository,
) : RxViewModel() {

    /** What the screen shows: the phone the code goes to, whether the request runs, the error of the last try. */
    data class UiState(val phone: String, val loading: Boolean = false, val error: String? = null)

    /**
     * The initial phone is taken from the type through the companion's `phoneOf`, so the title is
     * set before any request.
     */
    private val state = MutableStateFlow(UiState(phoneOf(type)))

    fun observeState(): StateFlow<UiState> = state.asStateFlow()

    /** Asks the back end to send the code, then opens the code screen with the wait it set. */
    fun onSendClicked() {
        /**
         * A second tap while a request runs is dropped, which adds to the fragment's disabled
         * button.
         */
        if (state.value.loading) return
        state.update { it.copy(loading = true, error = null) }
        /**
         * Raises `loading` and clears the last error. The second block of the launch is the only
         * place that lowers `loading`.
         */
        viewModelScope.launchSafe(::onError, { state.update { it.copy(loading = false) } }) {
            // The `when` has a branch for `ChangePhone` only, and its result is the operation the
            // code screen will run.
            val operation = when (type) {
                is SendConfirmationSMSType.ChangePhone -> {
                    // The same token that the change step returned is sent with the request;
                    // `sent.timer` is the wait in seconds before a new code may be asked.
                    val sent = withContext(dispatchers.io()) { sendSmsCodeUseCase(type.token) }
                    // Packs the phone, the wait and the token into a `BindPhone` operation. The
                    // code screen needs the token both to check the code and to resend it, and it
                    // counts down from `sent.timer`.
                    CheckSmsCodeOperation.BindPhone(type.phone, sent.timer, type.token)
                }
            }
            // Uses `replaceScreen`, while the other phone screens use `navigateTo`, and only after
            // the send succeeded; on a failure the user stays here.
            router.replaceScreen(CheckSmsCodeFragment.Screen(operation))
        }
    }

    fun onBackClicked() = router.exit()

    private fun onError(throwable: Throwable) {
        // Too many requests gives a fixed text; any other error shows the message `errorHandler`
        // passes to the callback.
        if (throwable is TooManyRequestsException) return state.update { it.copy(error = resourceManager.getString(R.string.phone_code_too_many)) }
        errorHandler.handleError(throwable) { _, message -> state.update { it.copy(error = message) } }
    }

    private companion object {
        /**
         * Called in the `state` initializer with the constructor's `type`; it has a branch for
         * `ChangePhone` only.
         */
        fun phoneOf(type: SendConfirmationSMSType): String = when (type) {
            is SendConfirmationSMSType.ChangePhone -> type.phone
        }
    }
}
