/*
 * Runs the phone change screen. On creation it reads the profile on IO and stores the bound phone
 * in a `StateFlow` that the fragment collects. `onChangeClicked` reduces the inputs to digits,
 * refuses empty fields and a number equal to the bound one, then sets `loading`. On IO it checks
 * the number's country and asks `phoneRepository` to change the phone, which yields a token. The
 * code is not sent here: the next screen, opened with the full number and that token, sends it.
 * Errors are turned into the state's `error` text by `onError`.
 */
package com.melvorix.security.impl.presentation.phone.change

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import balance.BalanceInteractor
import bets.BetService
import com.melvorix.onexuser.domain.exceptions.CheckPhoneException
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario
import com.melvorix.security.impl.domain.phone.PhoneRepository
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSFragment
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LogManager
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import resources.ResourceManager
import router.Router
import services.GetServiceUseCase
import settings.SettingsProvider
import sms.SmsRepository
import snackbar.SnackbarManager

/**
 * The phone change screen: shows the phone bound now and replaces it with a typed one of the
 * user's country (the same number again is refused); the back end sends a code to the new number
 * once the confirmation SMS screen has it sent, and the code screen confirms it.
 */
class ChangePhoneNumberViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: CoroutineDispatchers,
    private val securityInteractor: BalanceInteractor,
    private val getProfileUseCase: GetProfileUseCase,
    private val router: Router,
    private val settingsProvider: SettingsProvider,
    private val analyticsScope: AnalyticsScope,
    private val logManager: LogManager,
    private val callbackAnalytics: CallbackAnalytics,
    private val analyticsLogger: AnalyticsLogger,
    private val errorHandler: ErrorHandler,
    private val changePhoneNumberType: ChangePhoneNumberType,
    private val getServiceUseCase: GetServiceUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val connectionObserver: ConnectionObserver,
    private val phoneRepository: PhoneRepository,
    private val resourceManager: ResourceManager,
    private val smsRepository: SmsRepository,
    private val betService: BetService,
    private val snackbarManager: SnackbarManager,
    private val checkCurrentGeoIsAllowedCountryScenario: CheckCurrentGeoIsAllowedCountryScenario,
    private val lottieConfigurator: LottieConfigurator,
) : RxViewModel() {

    /** What the screen shows: the phone bound now, whether a request runs, the error of the last try. */
    data class UiState(val boundPhone: String = "", val loading: Boolean = false, val error: String? = null)

    /**
     * Shared with the fragment through `observeState`. The `boundPhone` loaded in `init` is also
     * what the "same number" check compares against.
     */
    private val state = MutableStateFlow(UiState())

    fun observeState(): StateFlow<UiState> = state.asStateFlow()

    init {
        /**
         * A profile failure goes to `errorHandler` only; `boundPhone` then stays "", so the "same
         * number" check cannot match.
         */
        viewModelScope.launchSafe({ errorHandler.handleError(it) }) {
            val profile = withContext(dispatchers.io()) { getProfileUseCase(true) }
            state.update { it.copy(boundPhone = profile.phone) }
        }
    }

    /** Replaces the bound phone with [phone] of calling code [countryCode]. */
    fun onChangeClicked(countryCode: String, phone: String) {
        // Digits only: "+7" gives "7", and "912 345-67-89" gives "9123456789".
        val code = countryCode.filter(Char::isDigit)
        val number = phone.filter(Char::isDigit)
        if (code.isEmpty() || number.isEmpty()) return showError(resourceManager.getString(R.string.phone_bind_empty))
        // An exact string match: the input "+7" with "912 345-67-89" equals a bound "+79123456789"
        // and is refused. A bound phone stored with separators would not match. Unlike the bind
        // screen, no SMS wait is checked here.
        if ("+$code$number" == state.value.boundPhone) return showError(resourceManager.getString(R.string.phone_change_same))
        // Raises `loading` and drops the last error before the request; the second block of the
        // launch lowers `loading` again.
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launchSafe(::onError, { state.update { it.copy(loading = false) } }) {
            val token = withContext(dispatchers.io()) {
                // The argument is evaluated first, so the country check runs before `changePhone`.
                // An exception from it skips the change and reaches `onError`.
                phoneRepository.changePhone("+$code", number, checkCurrentGeoIsAllowedCountryScenario("+$code$number"))
            }
            // Passes the full number and the token on. `SendConfirmationSMSFragment` then asks for
            // the code and opens the code screen.
            router.navigateTo(SendConfirmationSMSFragment.Screen(SendConfirmationSMSType.ChangePhone("+$code$number", token)))
        }
    }

    /**
     * Leaves the screen through the router.
     */
    fun onBackClicked() = router.exit()

    private fun onError(throwable: Throwable) {
        // `CheckPhoneException` shows the same "refused" text as the bind screen; other errors
        // show `errorHandler`'s message.
        if (throwable is CheckPhoneException) return showError(resourceManager.getString(R.string.phone_bind_refused))
        errorHandler.handleError(throwable) { _, message -> showError(message) }
    }

    /**
     * Changes only `error`; `loading` is left to the launch's finishing block.
     */
    private fun showError(message: String) = state.update { it.copy(error = message) }
}
