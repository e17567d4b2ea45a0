package clicks

import android.os.SystemClock
import android.view.View

/** Makes click listeners that take one click and drop those that follow it within 600 ms. */
object CancelAutoBetUseCase {
    fun debounceClickListener(action: (View) -> Unit): View.OnClickListener {
        var lastClick = 0L
        return View.OnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= INTERVAL_MS) {
                lastClick = now
                action(it)
            }
        }
    }

    private const val INTERVAL_MS = 600L
}
