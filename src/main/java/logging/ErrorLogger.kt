package logging

import android.util.Log

/** Logs errors that a caller handles by going on without the failed step. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}
