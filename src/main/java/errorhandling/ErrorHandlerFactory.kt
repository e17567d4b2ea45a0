package errorhandling

import logging.LogManager
import org.melvorix.client1.util.Foreground
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import snackbar.SnackbarManager

/** Makes the error handlers of a screen: each turns failures into messages in the app's strings, shown on the screen in front. */
class ErrorHandlerFactory(
    private val resourceManager: ResourceManager,
    private val snackbarManager: SnackbarManager,
    private val foreground: Foreground,
) {
    fun create(): ErrorHandler = ErrorHandler(resourceManager, snackbarManager, foreground, LogManager())
}
