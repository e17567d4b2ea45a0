/*
 * A text view driven by its model: each assignment to model replaces the shown text.
 */
package org.melvorix.uikit.components.header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A section header: shows the title of its [model]. */
class Header @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var model: HeaderModel? = null
        set(value) {
            field = value
            // Null, or any model other than Data, leaves the text empty.
            text = (value as? HeaderModel.Data)?.text.orEmpty()
        }
}
