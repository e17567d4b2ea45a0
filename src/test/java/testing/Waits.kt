package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [condition] holds, for at most [seconds]; else fails naming [what]. */
fun waitFor(what: String = "the condition", seconds: Int = 10, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    error("Timed out waiting for $what")
}

/** Idles the main looper until [read] gives something (not null), for at most 10 seconds; else fails naming [what]. */
fun <T : Any> waitForValue(what: String, read: () -> T?): T {
    var value: T? = null
    waitFor(what) { read()?.also { value = it } != null }
    return value!!
}
