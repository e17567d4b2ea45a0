package org.melvorix.onexlocalization

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Logs an error that a subscription did not handle.
 */
class DefaultErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("DefaultErrorConsumer", "Unhandled error", error)
    }
}
