/*
 * Builds an EditableActionWatcher that cuts the text to at most maxFractionLength characters after
 * the first dot, then hands the edited text to the optional action.
 */
package app.ui.text

import android.text.Editable

object DecimalLimitFilter {
    fun createDecimalLimitWatcher(
        maxFractionLength: Int,
        action: (Editable) -> Unit = { }
    ) = EditableActionWatcher { editable ->
        var currentPosition = editable.toString().indexOf('.')
        val lastPosition = editable.length

        // A dot at index 0 or no dot (-1) skips trimming; e.g. "12.3456" with limit 2 gives
        // 2+1+2=5 < 7, deleting 5..7 to leave "12.34".
        if (currentPosition > 0) {
            currentPosition = currentPosition.plus(1).plus(maxFractionLength)
            if (currentPosition < lastPosition) {
                editable.delete(currentPosition, lastPosition)
            }
        }

        action(editable)
    }
}
