package testing

import android.os.Looper
import android.widget.EditText
import backend.BackendServer
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper (or, with [step], runs its clock on by [step] each time, for what waits on
 * the clock) until [condition] holds, for at most [seconds]; else fails naming [what].
 */
fun waitFor(what: String = "the condition", seconds: Int = 20, step: Duration? = null, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (condition()) return
        Thread.sleep(20)
    }
    error("Timed out waiting for $what")
}

/** Idles the main looper as [waitFor] does until [read] gives something (not null); else fails naming [what]. */
fun <T : Any> waitForValue(what: String, seconds: Int = 20, step: Duration? = null, read: () -> T?): T {
    var value: T? = null
    waitFor(what, seconds, step) { read()?.also { value = it } != null }
    return value!!
}

/**
 * Types [first] in [box] and runs the main looper's tasks one at a time until the back end's stand-in has the tax
 * request it makes, then types [next] before that answer is taken in: a user typing on while a tax is being asked for.
 */
fun typeWhileTaxIsAsked(box: EditText, first: String, next: String) {
    val asked = BackendServer.requestCount("GET", "/Tax/GetTax")
    box.setText(first)
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + 20_000L
    while (BackendServer.requestCount("GET", "/Tax/GetTax") == asked) {
        check(System.currentTimeMillis() < deadline) { "No tax was asked for $first" }
        if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
    }
    box.setText(next)
}
