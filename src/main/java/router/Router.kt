package router

import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Screen

/**
 * The app's router: screens are opened, replaced and closed through Cicerone's commands. Cicerone
 * hands those commands to the navigator through the main thread's queue; the actions given to
 * [post], [doOnReady] and [runAction] run on that thread too, so they see the navigation asked
 * before them. Screens for logged-in users go through [runAuthorized], which needs [authorization].
 */
open class Router : com.github.terrakok.cicerone.Router() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Tells the router whether the user is logged in and which screen logs in. The app sets it
     * once its user session exists; until then [runAuthorized] and [openLoginScreen] fail.
     */
    var authorization: Authorization? = null

    /** Opens the login screen on top of the current one. */
    fun openLoginScreen() {
        navigateTo(requireAuthorization().loginScreen())
    }

    /** Runs [action] when the user is logged in; otherwise opens the login screen instead. */
    fun runAuthorized(action: () -> Unit) {
        if (requireAuthorization().isAuthorized()) action() else openLoginScreen()
    }

    /** Queues [action] on the main thread, after the navigation already asked of this router. */
    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    /**
     * Runs [action] once the router is ready for it: after the navigation asked before it has
     * reached the navigator's queue on the main thread.
     */
    fun doOnReady(action: () -> Unit) {
        post(action)
    }

    /** Runs [action] on the main thread: at once when called there, otherwise queued to it. */
    fun runAction(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else post(action)
    }

    private fun requireAuthorization(): Authorization =
        checkNotNull(authorization) { "The router has no authorization: the user session is not set up" }

    /** What the router asks about the user before it opens screens for logged-in users. */
    interface Authorization {

        /** True when a user is logged in. */
        fun isAuthorized(): Boolean

        /** The screen on which the user logs in. */
        fun loginScreen(): Screen
    }
}
