package clicks

import android.os.SystemClock
import android.view.View

/** Calls [action] on a click, but not again for clicks within [intervalMs] of the last one taken. */
fun View.setOnDebounceClickListener(intervalMs: Long = DEFAULT_INTERVAL_MS, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            action(it)
        }
    }
}

private const val DEFAULT_INTERVAL_MS = 600L

/** Runs [action] on a tap, one tap per debounce interval (a second tap right after is ignored). */
fun View.setClickAction(action: () -> Unit) = setOnDebounceClickListener { action() }
