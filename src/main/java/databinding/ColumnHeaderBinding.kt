/*
 * Inflates or binds a section header whose root is a FrameLayout holding the title at
 * tableSectionTitle.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_column_header.xml`: a section row's header with its title. */
class ColumnHeaderBinding private constructor(
    private val root: FrameLayout,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Attaches only after inflating unattached, so the view passed to bind is the header
         * itself. A null parent leaves it detached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColumnHeaderBinding =
            bind(inflater.inflate(R.layout.table_column_header, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Throws ClassCastException if the root is not a FrameLayout, and IllegalArgumentException
         * if the title id is missing.
         */
        fun bind(view: View): ColumnHeaderBinding = ColumnHeaderBinding(
            view as FrameLayout,
            view.requireViewById(R.id.tableSectionTitle),
        )
    }
}
