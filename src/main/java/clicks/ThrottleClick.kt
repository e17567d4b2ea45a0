package clicks

import android.view.View
import org.melvorix.uikit.utils.debounce.Interval

/** Calls [action] on a tap, but drops the taps that come within [interval] of the last one taken. */
fun View.throttleClick(interval: Interval, action: (View) -> Unit) = setOnDebounceClickListener(interval.delay, action)
