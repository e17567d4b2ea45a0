/*
 * Exercises ErrorHandler with a real ResourceManager and SnackbarManager, plus a LogManager
 * subclass that records each logged error in a list. messageOf passes a callback that only
 * captures the text, so the mapping from exception type to message can be checked without showing
 * anything. The last test passes no callback and finds the text in the activity's view tree
 * instead.
 */
package org.melvorix.ui_common.utils

import android.os.Looper
import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import logging.LogManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.util.Foreground
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceManager
import snackbar.SnackbarManager
import strings.ErrorMessageKey

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val resourceManager by lazy { ResourceManager(app) }
    private val logged = mutableListOf<Throwable>()
    /**
     * Only logError is overridden. JUnit makes a new instance for each test, so logged starts
     * empty in every test.
     */
    private val logManager = object : LogManager() {
        override fun logError(error: Throwable) {
            logged += error
        }
    }

    /**
     * The default Foreground is not registered for lifecycle callbacks. The test that needs the
     * activity in front registers its own and passes it here.
     */
    private fun handler(foreground: Foreground = Foreground(app)) =
        ErrorHandler(resourceManager, SnackbarManager(), foreground, logManager)

    private fun messageOf(error: Throwable): String {
        var message = ""
        handler().handleError(error) { _, text -> message = text }
        return message
    }

    @Test
    fun eachFailureGetsItsMessageAndIsLogged() {
        // A server exception's own message is shown as it is. The other failures below map to
        // string resources.
        assertEquals("Not enough money", messageOf(ServerException("Not enough money", ErrorsCode.InsufficientFunds)))
        assertEquals(
            resourceManager.getString(ErrorMessageKey.no_connection_description),
            messageOf(UnknownHostException("no host")),
        )
        assertEquals(resourceManager.getString(ErrorMessageKey.data_retrieval_error), messageOf(BadDataResponseException()))
        assertEquals(resourceManager.getString(ErrorMessageKey.unknown_error), messageOf(IllegalStateException()))
        // All four failures above were logged, one entry each.
        assertEquals(4, logged.size)
        // a cancelled job is handed on but not logged
        messageOf(CancellationException())
        assertEquals(4, logged.size)
    }

    @Test
    fun serverCodesTellClientErrorsFromOthers() {
        // TooManyRequests counts as a client error, InsufficientFunds does not.
        assertTrue(ServerException("", ErrorsCode.TooManyRequests).clientError)
        assertFalse(ServerException("", ErrorsCode.InsufficientFunds).clientError)
        assertFalse(ServerException("", ErrorsCode.BadRequest).isRedirectCode)
    }

    @Test
    fun withoutACallbackTheMessageIsShownOnTheScreenInFront() {
        val foreground = Foreground(app)
        app.registerActivityLifecycleCallbacks(foreground)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()

        handler(foreground).handleError(ServerException("Bet refused", ErrorsCode.BetExistsError))
        // Idling runs whatever the handler posted to the main thread, so the message is on screen
        // before the views are searched.
        shadowOf(Looper.getMainLooper()).idle()

        // Walks the view tree level by level: each step maps a level to its children. takeIf ends
        // the sequence at the first level with no children, and flatten gathers every level.
        val texts = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        // On failure the assertion message lists every text found.
        assertTrue(texts.toString(), "Bet refused" in texts)
    }
}
