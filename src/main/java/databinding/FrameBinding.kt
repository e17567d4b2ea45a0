/*
 * Inflates or binds a table cell frame whose root is a FrameLayout holding its title at
 * tableFrameTitle.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_frame.xml`: a table cell's frame with its title. */
class FrameBinding private constructor(
    private val root: FrameLayout,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Inflates unattached, then adds the view to parent only when asked, so bind gets the
         * frame itself, not the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FrameBinding =
            bind(inflater.inflate(R.layout.table_frame, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The cast and the id lookup both throw on a mismatched layout.
         */
        fun bind(view: View): FrameBinding = FrameBinding(
            view as FrameLayout,
            view.requireViewById(R.id.tableFrameTitle),
        )
    }
}
