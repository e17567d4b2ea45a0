/*
 * Runs the phone binding screen: on creation it reads the profile on the IO dispatcher and puts
 * the bound phone into a `StateFlow` that the fragment collects. `onBindClicked` reduces both
 * inputs to digits and stops early on an empty field or a running SMS wait from
 * `smsLimitRepository`. Otherwise it sets `loading` and, on IO, gets a country id for the full
 * number and hands it to `bindPhoneScenario`. On success it records the new wait and opens the
 * code screen with the returned operation. Failures go through `onError`, which turns them into
 * the `error` text of the state.
 */
package com.melvorix.security.impl.presentation.phone.bind

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import balance.BalanceInteractor
import com.melvorix.onexuser.domain.exceptions.CheckPhoneException
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.security.impl.domain.phone.BindPhoneScenario
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import coroutines.CoroutineDispatchers
import flags.FlagsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LogManager
import navigation.Navigator
import navigation.RouterProvider
import navigation.SmsLimitRepository
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import resources.ResourceManager
import router.Router
import services.GetServiceUseCase
import settings.SettingsProvider
import snackbar.SnackbarManager

/**
 * The phone binding screen: shows the phone bound now, checks a typed number (it must be of the
 * user's country), begins the binding (the back end sends a code) and opens the code screen. A new
 * code can't be asked before the wait the last one set is over.
 */
class BindPhoneNumberViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val flagsRepository: FlagsRepository,
    private val dispatchers: CoroutineDispatchers,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val securityInteractor: BalanceInteractor,
    private val getServiceUseCase: GetServiceUseCase,
    private val routerProvider: RouterProvider,
    private val navigator: Navigator,
    private val getProfileUseCase: GetProfileUseCase,
    private val bindPhoneScenario: BindPhoneScenario,
    private val router: Router,
    private val settingsProvider: SettingsProvider,
    private val analyticsScope: AnalyticsScope,
    private val logManager: LogManager,
    private val callbackAnalytics: CallbackAnalytics,
    private val analyticsLogger: AnalyticsLogger,
    private val errorHandler: ErrorHandler,
    private val snackbarManager: SnackbarManager,
    private val bindPhoneNumberType: BindPhoneNumberType,
    private val analyticsTracker: AnalyticsTracker,
    private val connectionObserver: ConnectionObserver,
    private val resourceManager: ResourceManager,
    private val checkCurrentGeoIsAllowedCountryScenario: CheckCurrentGeoIsAllowedCountryScenario,
    private val smsLimitRepository: SmsLimitRepository,
) : RxViewModel() {

    /** What the screen shows: the phone bound now, whether a request runs, the error of the last try. */
    data class UiState(val boundPhone: String = "", val loading: Boolean = false, val error: String? = null)

    /**
     * The one state the screen draws from; only this class writes it, and `observeState` hands out
     * a read-only view of it.
     */
    private val state = MutableStateFlow(UiState())

    fun observeState(): StateFlow<UiState> = state.asStateFlow()

    init {
        /**
         * The profile is read with `true` on IO and applied back on the caller's context. On
         * failure the error goes to `errorHandler` alone, so `boundPhone` keeps its empty default
         * and `error` stays unset.
         */
        viewModelScope.launchSafe({ errorHandler.handleError(it) }) {
            val profile = withContext(dispatchers.io()) { getProfileUseCase(true) }
            state.update { it.copy(boundPhone = profile.phone) }
        }
    }

    /** Begins binding [phone], typed with its country's calling code [countryCode] (digits, with or without "+"). */
    fun onBindClicked(countryCode: String, phone: String) {
        // Keeps digits only, so "+7" becomes "7" and "(912) 345-67-89" becomes "9123456789"; the
        // "+" is put back where the number is rebuilt below.
        val code = countryCode.filter(Char::isDigit)
        val number = phone.filter(Char::isDigit)
        // `showError` returns `Unit`, so this returns early without a request and without touching
        // `loading`.
        if (code.isEmpty() || number.isEmpty()) return showError(resourceManager.getString(R.string.phone_bind_empty))
        // Asks how many seconds of the last send's wait are left at the current wall-clock time. A
        // positive value, e.g. 42, becomes the wait message formatted with 42.
        val wait = smsLimitRepository.secondsLeft(System.currentTimeMillis())
        if (wait > 0) return showError(resourceManager.getString(R.string.phone_code_wait, wait))
        // Clears the last error together with raising `loading`, so an old message does not stay
        // on screen during the new try.
        state.update { it.copy(loading = true, error = null) }
        // The second block is the only place that sets `loading` back to false after the request.
        // Errors go to `onError`.
        viewModelScope.launchSafe(::onError, { state.update { it.copy(loading = false) } }) {
            val operation = withContext(dispatchers.io()) {
                // Checks the number as "+79123456789" before binding and passes the returned id
                // on. Both calls share one IO block, so an exception from the check skips the
                // bind.
                val countryId = checkCurrentGeoIsAllowedCountryScenario("+$code$number")
                // The calling code goes with its "+" and the local number without one.
                bindPhoneScenario("+$code", number, countryId)
            }
            // The wait comes from `operation.time`, which the back end returned. It is saved only
            // after a successful bind, so a failed try starts no wait for the next
            // `onBindClicked`.
            smsLimitRepository.saveSent(System.currentTimeMillis(), operation.time)
            // Pushes the code screen for this operation; that screen counts down from the same
            // `operation.time`.
            router.navigateTo(CheckSmsCodeFragment.Screen(operation))
        }
    }

    /**
     * Leaves the screen through the router; no state is cleared first.
     */
    fun onBackClicked() = router.exit()

    private fun onError(throwable: Throwable) {
        // `CheckPhoneException` becomes the fixed "refused" text. Every other error goes to
        // `errorHandler`, whose message callback fills `error`.
        if (throwable is CheckPhoneException) return showError(resourceManager.getString(R.string.phone_bind_refused))
        errorHandler.handleError(throwable) { _, message -> showError(message) }
    }

    /**
     * Keeps `loading` as it is; the finishing block of the launch resets it.
     */
    private fun showError(message: String) = state.update { it.copy(error = message) }
}
