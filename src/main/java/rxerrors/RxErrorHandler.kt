package rxerrors

import io.reactivex.functions.Consumer

/**
 * Takes the errors that the app's subscriptions don't handle themselves.
 */
object RxErrorHandler {
    var errorHandler: Consumer<Throwable>? = null
        private set

    @JvmStatic
    fun setErrorHandler(handler: Consumer<Throwable>) {
        errorHandler = handler
    }
}
