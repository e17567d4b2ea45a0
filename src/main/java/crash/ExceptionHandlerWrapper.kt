package crash

import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
class ExceptionHandlerWrapper(
    private val defaultHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        Log.e("ExceptionHandlerWrapper", "Uncaught in ${thread.name}", error)
        defaultHandler.uncaughtException(thread, error)
    }
}
