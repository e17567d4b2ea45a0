package testing

import android.os.Looper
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
