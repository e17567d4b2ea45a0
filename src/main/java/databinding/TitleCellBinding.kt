/*
 * Wraps a table's title cell: a FrameLayout root holding one text view, made by inflate or by
 * bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_title_cell.xml`: a cell with its text. */
class TitleCellBinding private constructor(
    private val root: FrameLayout,
    val text: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Inflates without attaching, using parent only for layout params, and adds the result
         * when attachToParent is set and parent isn't null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleCellBinding =
            bind(inflater.inflate(R.layout.table_title_cell, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The root cast throws when the view isn't a FrameLayout.
         */
        fun bind(view: View): TitleCellBinding = TitleCellBinding(
            view as FrameLayout,
            view.requireViewById(R.id.tableCellText),
        )
    }
}
