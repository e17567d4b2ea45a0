/*
 * Wraps a table's loading placeholder: a FrameLayout root holding one bar view, made by inflate or
 * by bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_placeholder.xml`: a loading row's header: a placeholder bar. */
class PlaceholderBinding private constructor(
    private val root: FrameLayout,
    val bar: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Inflates unattached so parent only supplies layout params, then adds the view itself
         * when attachToParent; a null parent skips that.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaceholderBinding =
            bind(inflater.inflate(R.layout.table_placeholder, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Throws ClassCastException when the view isn't a FrameLayout.
         */
        fun bind(view: View): PlaceholderBinding = PlaceholderBinding(
            view as FrameLayout,
            view.requireViewById(R.id.tablePlaceholderBar),
        )
    }
}
