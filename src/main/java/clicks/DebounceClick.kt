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
