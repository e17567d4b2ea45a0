/*
 * Holds the order form in one UiState flow. init loads the topics and the account phone; the edit
 * methods change the phone or topic and clear the error; onSendClicked checks the form and then
 * sends it. Every failure goes through onError into UiState.error, which the screen shows.
 */
package org.melvorix.callback.impl.presentation.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appsettings.AppSettingsManager
import balance.BalanceInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LogManager
import lottie.LottieConfigurator
import navigation.AppErrorHandler
import navigation.AppNavigator
import navigation.CallbackNavigator
import navigation.Navigator
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.analytics.domain.scope.ScreenAnalytics
import org.melvorix.callback.impl.domain.usecase.GetCallThemesUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallbackInfoUseCase
import org.melvorix.callback.impl.domain.usecase.GetCallbackSettingsUseCase
import org.melvorix.callback.impl.domain.usecase.SendCallUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchSafe
import resources.ResourceManager
import screendata.ScreenDataProvider
import settings.SettingsProvider

/**
 * The call-order screen: the topics to pick from (from the back end), the phone (the account's
 * bound one until the user types another) and the order; an empty phone or no topic is refused
 * before anything is sent, and a sent order leaves the screen.
 */
class OrderCallViewModel(
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val settingsProvider: SettingsProvider,
    private val connectionObserver: ConnectionObserver,
    private val appSettingsManager: AppSettingsManager,
    private val appErrorHandler: AppErrorHandler,
    private val navigator: Navigator,
    private val dispatchers: CoroutineDispatchers,
    private val analyticsTracker: AnalyticsTracker,
    private val logManager: LogManager,
    private val callbackAnalytics: CallbackAnalytics,
    private val screenAnalytics: ScreenAnalytics,
    private val getCallbackInfoUseCase: GetCallbackInfoUseCase,
    private val userInteractor: UserInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val getCallThemesUseCase: GetCallThemesUseCase,
    private val getCallbackSettingsUseCase: GetCallbackSettingsUseCase,
    private val sendCallUseCase: SendCallUseCase,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val callbackNavigator: CallbackNavigator,
    private val appNavigator: AppNavigator,
    private val lottieConfigurator: LottieConfigurator,
    private val screenDataProvider: ScreenDataProvider,
) : ViewModel() {

    /** The topics, the one picked, the phone, whether an order is on its way, the last error and whether the order went. */
    data class UiState(
        val themes: List<String> = emptyList(),
        val theme: String? = null,
        val phone: String = "",
        val loading: Boolean = false,
        val error: String? = null,
        val sent: Boolean = false,
    )

    /**
     * This is the single source of the form: the fragment reads it and never writes it.
     */
    private val state = MutableStateFlow(UiState())

    fun observeState(): StateFlow<UiState> = state.asStateFlow()

    init {
        viewModelScope.launchSafe(::onError) {
            // Topics, then phone, one after the other on the io dispatcher. If the topics call
            // fails, the phone is not fetched and onError reports the failure.
            val themes = withContext(dispatchers.io()) { getCallThemesUseCase() }
            val phone = withContext(dispatchers.io()) { getCallbackInfoUseCase() }
            // Keeps what the user set while this loaded. A topic already picked stays; otherwise
            // the first topic is used, or null for an empty list. A phone already typed, say
            // "123", stays, and the account's phone fills only an empty field.
            state.update { it.copy(themes = themes, theme = it.theme ?: themes.firstOrNull(), phone = it.phone.ifEmpty { phone }) }
        }
    }

    /**
     * Editing clears the error, so an error stays shown only until the form changes.
     */
    fun onPhoneChanged(phone: String) = state.update { it.copy(phone = phone, error = null) }

    fun onThemeSelected(theme: String) = state.update { it.copy(theme = theme, error = null) }

    /** Orders the call back with the phone and topic on the screen. */
    fun onSendClicked() {
        val current = state.value
        // While a send is running, further taps are refused.
        if (current.loading) return
        // A blank phone, even "   ", is refused with a message and nothing is sent; returning
        // update's Unit ends the method.
        if (current.phone.isBlank()) return state.update { it.copy(error = resourceManager.getString(R.string.callback_order_empty_phone)) }
        val theme = current.theme ?: return state.update { it.copy(error = resourceManager.getString(R.string.callback_order_no_theme)) }
        // Loading is set before the launch, so a second tap right after is refused at the check
        // above.
        state.update { it.copy(loading = true, error = null) }
        // The second lambda given to launchSafe is the only place where loading goes back to
        // false.
        viewModelScope.launchSafe(::onError, { state.update { it.copy(loading = false) } }) {
            // Sends the snapshot read at the start, trimmed: "  555 " goes as "555", and edits
            // made after the tap are not part of this order.
            withContext(dispatchers.io()) { sendCallUseCase(current.phone.trim(), theme) }
            state.update { it.copy(sent = true) }
            // Runs only once the send has returned, so a failed order keeps the user on the form.
            callbackNavigator.back()
        }
    }

    /**
     * Puts the message that errorHandler gives into the state's error, which the fragment shows
     * under the form and as a snackbar.
     */
    private fun onError(throwable: Throwable) = errorHandler.handleError(throwable) { _, message -> state.update { it.copy(error = message) } }
}
