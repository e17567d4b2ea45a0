/*
 * Writes info and error lines to Android's log under one tag; the class and each method are open,
 * so a subclass can send them elsewhere.
 */
package logging

import android.util.Log

/**
 * Writes the app's log.
 */
open class LogManager {
    open fun log(message: String) {
        Log.i(TAG, message)
    }

    open fun logError(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    open fun logError(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }

    private companion object {
        const val TAG = "LogManager"
    }
}
