/*
 * Wraps a table row's header: a FrameLayout root with its position and title text views, made by
 * inflate or by bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_row_header.xml`: a row's header: its position and title. */
class RowHeaderBinding private constructor(
    private val root: FrameLayout,
    val position: TextView,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Inflates unattached so parent only lends layout params, then adds the view when
         * attachToParent; nothing is added for a null parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowHeaderBinding =
            bind(inflater.inflate(R.layout.table_row_header, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Fails with ClassCastException unless the root is a FrameLayout.
         */
        fun bind(view: View): RowHeaderBinding = RowHeaderBinding(
            view as FrameLayout,
            view.requireViewById(R.id.tableRowPosition),
            view.requireViewById(R.id.tableRowTitle),
        )
    }
}
