package org.melvorix.ui_common.utils

import android.os.Handler
import android.os.Looper
import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexcore.data.model.ServerException
import errors.ServerExceptionMarker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import logging.LogManager
import org.example.client.R
import org.melvorix.client1.util.Foreground
import resources.ResourceManager
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/**
 * Turns a failure of a screen's work into a message for the user: the back end's own text for its
 * failed answers, a no-connection text for network failures, a generic text for anything else.
 * Each failure is logged; a cancelled job is neither logged nor shown.
 */
class ErrorHandler(
    private val resourceManager: ResourceManager,
    private val snackbarManager: SnackbarManager,
    private val foreground: Foreground,
    private val logManager: LogManager,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Shows the failure's message as an error snackbar on the screen in front, if there is one. */
    fun handleError(throwable: Throwable) {
        handleError(throwable) { error, message ->
            if (error !is CancellationException) showOnCurrentScreen(message)
        }
    }

    /** Logs the failure and hands it, with its message for the user, to [onError]. */
    fun handleError(throwable: Throwable, onError: (Throwable, String) -> Unit) {
        if (throwable !is CancellationException) logManager.logError(throwable)
        onError(throwable, messageOf(throwable))
    }

    /** The same as [handleError] with a callback. */
    fun handleErrorWithCallback(throwable: Throwable, onError: (Throwable, String) -> Unit) =
        handleError(throwable, onError)

    /** The same as [handleError] with a callback. */
    fun handle(throwable: Throwable, onError: (Throwable, String) -> Unit) = handleError(throwable, onError)

    private fun messageOf(throwable: Throwable): String = when (throwable) {
        is ServerException, is ServerExceptionMarker -> throwable.message?.takeIf { it.isNotBlank() }
            ?: resourceManager.getString(R.string.unknown_error)
        is UnknownHostException, is ConnectException, is SocketTimeoutException ->
            resourceManager.getString(R.string.no_connection_description)
        is BadDataResponseException -> resourceManager.getString(R.string.data_retrieval_error)
        else -> resourceManager.getString(R.string.unknown_error)
    }

    private fun showOnCurrentScreen(message: String) {
        mainHandler.post {
            foreground.getCurrentActivity()?.get()?.let { activity ->
                snackbarManager.showSnackbar(SnackbarModel(SnackbarType.Error, message), activity)
            }
        }
    }
}
