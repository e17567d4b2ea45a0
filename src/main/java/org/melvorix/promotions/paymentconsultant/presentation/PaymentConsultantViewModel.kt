/*
 * Drives a web-based promotions screen: it builds a page address from a service prefix and a
 * relative link, gathers the user's raw auth token, group id, country id and language, and
 * publishes them as a WebLink state. Screen state lives in one StateFlow, and file, photo-picker
 * and debug requests go out through a separate action flow. A connection observer started by
 * start() resets the state on each change and reloads the link whenever the device is back online.
 * Load and refresh failures go through ErrorHandler callbacks that turn them into Error states,
 * print them or drop them.
 */
package org.melvorix.promotions.paymentconsultant.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.onex.domain.info.pdf_rules.models.DocRuleType
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import configs.GetGroupIdUseCase
import configs.GetServiceUseCase
import geo.GetCurrentCountryIdUseCase
import app.settings2.DebugSettings
import coroutines.CoroutineDispatchers
import intents.InternalIntentProvider
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import lottie.LottieConfigurator
import router.Router
import org.melvorix.onexlocalization.LanguageUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchCatchingIn
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import org.melvorix.uikit.components.lottie.LottieConfig
import personal.PersonalScreenFactory
import photo.CreatePhotoFileUseCase
import resources.ResourceManager
import rules.GetRulesByPartnerUseCase
import strings.ErrorMessageKey

/**
 * linkUrl is the relative path that openLink appends to the service prefix; every reload
 * (connection restored, retry, update after error) reuses it.
 */
class PaymentConsultantViewModel(
    private val linkUrl: String,
    private val tokenRefresher: TokenRefresher,
    private val userInteractor: UserInteractor,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRulesByPartnerUseCase: GetRulesByPartnerUseCase,
    private val personalScreenFactory: PersonalScreenFactory,
    private val router: Router,
    private val lottieConfigurator: LottieConfigurator,
    private val connectionObserver: ConnectionObserver,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val createPhotoFileUseCase: CreatePhotoFileUseCase,
    private val testRepository: DebugSettings,
    private val getServiceUseCase: GetServiceUseCase,
    private val getGroupIdUseCase: GetGroupIdUseCase,
    private val resourceManager: ResourceManager,
    private val internalIntentProvider: InternalIntentProvider,
    private val getLanguageUseCase: LanguageUseCase,
) : RxViewModel() {

    /**
     * Stays Initial until start() subscribes to connection changes, which immediately replace it.
     */
    private val state = MutableStateFlow<State>(State.Initial)
    private val actions = OneExecuteActionFlow<Action>()

    /**
     * Both Lottie configs are built once at construction: pageNotFoundLottie backs every Error
     * state, dataErrorLottie backs every ErrorState.
     */
    private val pageNotFoundLottie = lottieConfigurator.getConfig(
        LottieSet.ERROR,
        ErrorMessageKey.page_not_found_error
    )
    private val dataErrorLottie = lottieConfigurator.getConfig(
        LottieSet.ERROR,
        ErrorMessageKey.data_retrieval_error
    )

    /**
     * Mirrors the latest connection value; openLink uses it as the Progress visibility and
     * showErrorIfHidden uses it to decide whether to show an error.
     */
    private var connected: Boolean = false

    fun observeActions(): Flow<Action> = actions

    fun observeState(): StateFlow<State> = state.asStateFlow()

    /**
     * Nothing loads until this is called, since the first openLink comes from the connection
     * subscription.
     */
    fun start() {
        subscribeToConnectionState()
        setWebViewDebugParam()
    }

    private fun subscribeToConnectionState() {
        connectionObserver.connectionState()
            .onEach { connected ->
                this.connected = connected
                // Every connection change first resets the screen to ErrorState, isLost when offline.
                // When connected, openLink then moves it on to Progress and WebLink.
                state.value = State.ErrorState(!connected, dataErrorLottie)
                if (connected) {
                    openLink(linkUrl)
                }
            }.launchCatchingIn(viewModelScope + dispatchers.default, Throwable::printStackTrace)
    }

    /**
     * Any failure fetching the rules file is swallowed by ignoreError, so no action is sent and
     * the state is unchanged.
     */
    fun onOpenInformation(filesDir: File) {
        viewModelScope.launchCatching(::ignoreError) {
            val file = getRulesByPartnerUseCase.getRulesFile(filesDir, DocRuleType.FULL_DOC_RULES)
            actions.send(Action.OpenFile(file))
        }
    }

    fun openPersonalScreen() {
        router.navigateTo(personalScreenFactory.createScreen(true))
    }

    /**
     * A Progress(false) state is the only one from which retryOpenLink will reload.
     */
    fun hideProgress() {
        state.value = State.Progress(false)
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so this just replaces the current value.
     */
    fun showError() {
        state.tryEmit(State.Error(pageNotFoundLottie))
    }

    /**
     * Empty deeplinks are ignored; otherwise the deeplink text is appended straight after the
     * scheme string, so "promo" becomes the scheme followed by "promo".
     */
    fun openDeeplink(deeplink: String) {
        if (deeplink.isEmpty()) return
        val deeplinkScheme = resourceManager.getString(ErrorMessageKey.deeplink_scheme)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$deeplinkScheme$deeplink"))
        internalIntentProvider.openIntent(intent)
    }

    fun openPhotoPicker() {
        val photoPath = createPhotoFileUseCase.invoke()
        // Android 8.0 (API 26) and newer get the modern format list, older versions the legacy
        // one.
        val fileFormats = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PaymentConsultantAvailableFileFormats.modernFormats()
        } else {
            PaymentConsultantAvailableFileFormats.legacyFormats()
        }
        actions.send(Action.PhotoPicker(photoPath, fileFormats))
    }

    fun openLink(link: String) {
        val service = getServiceUseCase()
        val link = service + link

        val language = getLanguageUseCase.getLanguage()

        state.value = State.Progress(connected)
        viewModelScope.launchCatching(::handleLinkError, dispatcher = dispatchers.io()) {
            // Guests get an empty token, while authorized users get the refreshed token with its
            // "Bearer " prefix removed.
            val webToken = if (userInteractor.isAuthorized()) {
                // Raw token without the "Bearer " prefix
                val token = tokenRefresher.withToken { it }.replace("Bearer ", "")
                token
            } else {
                ""
            }
            // The numeric country id is passed to the page as text.
            val countryId = getCurrentCountryIdUseCase.getCountryId().toString()
            state.value =
                State.WebLink(
                    url = link, webToken = webToken,
                    id = getGroupIdUseCase(), countryId = countryId, lang = language
                )
        }
    }

    /**
     * The handler's message is not used; any load failure ends in Error with the page-not-found
     * animation.
     */
    private fun handleLinkError(throwable: Throwable) {
        errorHandler.handleError(throwable, ::showErrorState)
    }

    /**
     * Reloads only after hideProgress has set Progress(false); in any other state the call does
     * nothing.
     */
    fun retryOpenLink() {
        (state.value as? State.Progress)?.let {
            if (!it.isVisible) {
                openLink(linkUrl)
            }
        }
    }

    /**
     * Runs on the default dispatcher, and a failure is only printed through handleDebugParamError,
     * so no AllowDebug action is sent.
     */
    fun setWebViewDebugParam() {
        viewModelScope.launchCatching(
            onError = ::handleDebugParamError,
            dispatcher = dispatchers.default,
        ) {
            actions.send(Action.AllowDebug(testRepository.isWebViewDebugEnabled()))
        }
    }

    private fun showErrorState(throwable: Throwable, message: String) {
        state.tryEmit(State.Error(pageNotFoundLottie))
    }

    private fun handleDebugParamError(th: Throwable) {
        errorHandler.handleError(th, ::logErrorCallback)
    }

    private fun logErrorCallback(throwable: Throwable, message: String) {
        throwable.printStackTrace()
    }

    /**
     * The token is refreshed first so the reload picks up a new one; openLink then starts its own
     * IO coroutine.
     */
    fun updateAfterError() {
        viewModelScope.launchCatching(onError = ::handleUpdateError, dispatcher = dispatchers.io()) {
            tokenRefresher.refreshToken()
            openLink(linkUrl)
        }
    }

    fun goBack() {
        router.exit()
    }

    private fun handleUpdateError(throwable: Throwable) {
        errorHandler.handleError(throwable, ::showErrorIfHidden)
    }

    /**
     * An update failure while online leaves the current state as it is, and only when offline is
     * it replaced by Error.
     */
    private fun showErrorIfHidden(throwable: Throwable, message: String) {
        if (!connected) {
            state.tryEmit(State.Error(pageNotFoundLottie))
        }
    }

    /**
     * Used by onOpenInformation so a missing rules file fails silently.
     */
    private fun ignoreError(throwable: Throwable) {}

    sealed interface State {
        object Initial : State

        class Progress(val isVisible: Boolean) : State

        class ErrorState(val isLost: Boolean, val lottieConfig: LottieConfig) : State

        class Error(val lottieConfig: LottieConfig) : State

        /**
         * Holds everything the view needs to load the page: full address, raw token, group id,
         * country id and language.
         */
        class WebLink(
            val url: String,
            val webToken: String,
            val id: Int,
            val countryId: String,
            val lang: String,
        ) : State
    }

    sealed interface Action {
        class OpenFile(val file: File) : Action
        class PhotoPicker(val photoFilePath: String, val fileFormats: Array<String>) : Action
        data class AllowDebug(val allow: Boolean) : Action
    }
}
