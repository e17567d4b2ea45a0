/*
 * Adapts one lambda to TextWatcher: only onTextChanged is forwarded, and the before and after
 * callbacks do nothing.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

class OnTextChangedWatcher constructor(
    val doOnTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // Can be ignored
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Can be ignored
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any Exception from the lambda is swallowed so the text change goes on; only a non-null
        // cause has its stack trace printed, never the exception itself.
        try {
            doOnTextChanged(s, start, before, count)
        } catch (e: Exception) {
            e.cause?.printStackTrace()
        }
    }
}
