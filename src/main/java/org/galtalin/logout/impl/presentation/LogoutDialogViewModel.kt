/*
 * Drives the logout dialog through a view model that holds LogoutDialogState, maps it to UI state
 * with LogoutDialogUiMapper, and reacts to the Cancel, Logout and LogoutWithData actions. A logout
 * runs on the IO dispatcher. It calls the logout use case, clears storage, recreates the
 * broadcasting service, switches shortcuts off, resets the active config to the demo config and
 * records analytics, then emits LogoutFinished. An invisible dialog needs no user choice: init
 * starts a shorter teardown that emits Dismiss both on success and on error.
 */
package org.galtalin.logout.impl.presentation

import androidx.lifecycle.viewModelScope
import authanalytics.AuthLogger
import authanalytics.AuthRegAnalytics
import authlogging.AuthFatmanLogger
import democonfig.ApplyDemoConfigScenario
import coroutines.CoroutineDispatchers
import broadcasting.GameBroadcastingServiceFactory
import logoutmapper.LogoutDialogUiMapper
import logoutmodel.Cancel
import logoutmodel.Logout
import logoutmodel.LogoutDialogAction
import logoutmodel.LogoutDialogEvent
import logoutmodel.LogoutDialogState
import logoutmodel.LogoutDialogUiState
import logoutmodel.LogoutWithData
import cleardata.StorageClearer
import org.melvorix.remoteconfig.domain.usecases.ClearActiveConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchCatching
import org.galtalin.core.viewmodel.udf.UdfBaseViewModel
import org.galtalin.logout.impl.domain.usecases.LogoutUseCase
import resources.ResourceManager
import shortcuts.ShortCutManager
import java.net.UnknownHostException

/**
 * showNetworkError starts as true, is set to false while a logout runs, and is set back to true
 * when a logout fails.
 */
public class LogoutDialogViewModel(
    private val isInvisibleDialog: Boolean,
    private val showDefaultMessage: Boolean,
    private val logoutUseCase: LogoutUseCase,
    private val clearActiveConfigUseCase: ClearActiveConfigUseCase,
    private val clearAllDataScenario: StorageClearer,
    private val applyDemoConfigScenario: ApplyDemoConfigScenario,
    private val authRegAnalytics: AuthRegAnalytics,
    private val authLogger: AuthLogger,
    private val gameBroadcastingServiceFactory: GameBroadcastingServiceFactory,
    private val errorHandler: ErrorHandler,
    private val shortCutManager: ShortCutManager,
    private val resourceManager: ResourceManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authFatmanLogger: AuthFatmanLogger,
    private val screenName: String,
) : UdfBaseViewModel<LogoutDialogAction, LogoutDialogUiState, LogoutDialogEvent, LogoutDialogState>(
    initialState = {
        LogoutDialogState(
            isInvisibleDialog = isInvisibleDialog,
            showDefaultMessage = showDefaultMessage,
            showNetworkError = true,
        )
    },
    toUiState = { model -> LogoutDialogUiMapper.map(model, resourceManager) },
) {
    // In invisible mode the teardown starts as soon as the view model is created.
    init {
        if (isInvisibleDialog) {
            startInvisibleLogout()
        }
    }

    // Unlike logout, this makes no logout use case call and no config reset, and it passes true to
    // the storage clear, the same value logout passes for LogoutWithData.
    fun startInvisibleLogout() {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handle(throwable) { _, _ -> }
                emitEvent(LogoutDialogEvent.Dismiss)
            },
            dispatcher = coroutineDispatchers.io(),
        ) {
            clearAllDataScenario.clear(true)
            gameBroadcastingServiceFactory.create()
            shortCutManager.switchShortcuts(false)
            authRegAnalytics.logout()
            emitEvent(LogoutDialogEvent.Dismiss)
        }
    }

    // The flag picks both the storage clear and the analytics path. For example, LogoutWithData
    // passes true, which leads to clear(true), trackLogoutResult(isLogoutWithData = true) and
    // logoutWithData().
    fun logout(clearUserCredentials: Boolean) {
        viewModelScope.launchCatching(
            onError = { throwable ->
                errorHandler.handle(throwable) { _, _ -> }
                if (throwable is UnknownHostException) {
                    // Only a host lookup failure emits NetworkError, but every failure sets
                    // showNetworkError back to true.
                    emitEvent(LogoutDialogEvent.NetworkError)
                }
                updateState { copy(showNetworkError = true) }
            },
            dispatcher = coroutineDispatchers.io(),
        ) {
            // If any later step throws, the remaining steps are skipped and onError sets this flag
            // back to true.
            updateState { copy(showNetworkError = false) }
            logoutUseCase.execute()
            clearAllDataScenario.clear(clearUserCredentials)
            gameBroadcastingServiceFactory.create()
            shortCutManager.switchShortcuts(false)
            authRegAnalytics.logout()
            // The active config is cleared before the demo config is applied.
            clearActiveConfigUseCase()
            applyDemoConfigScenario()
            if (clearUserCredentials) {
                trackLogoutResult(isLogoutWithData = true)
                authLogger.logoutWithData()
            } else {
                trackLogoutResult()
                authLogger.logout()
            }
            // This event is reached only when every step before it has completed without throwing.
            emitEvent(LogoutDialogEvent.LogoutFinished)
        }
    }

    // Sends the same flags to both loggers, and the fatman logger also gets screenName. The
    // defaults (false, false) stand for a plain logout.
    fun trackLogoutResult(isCancel: Boolean = false, isLogoutWithData: Boolean = false) {
        authRegAnalytics.logoutResult(isCancel, isLogoutWithData)
        authFatmanLogger.log(screenName, isCancel, isLogoutWithData)
    }

    override fun handleAction(action: LogoutDialogAction) {
        when (action) {
            // Cancel only records the result; it changes no state and emits no event.
            Cancel -> {
                trackLogoutResult(isCancel = true)
            }
            LogoutWithData -> {
                logout(true)
            }
            Logout -> {
                logout(false)
            }
        }
    }
}
