package tableholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of one view of a scrollable table. */
open class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Paints the view's background with [color]. */
    fun setBackgroundColor(color: Int) = itemView.setBackgroundColor(color)
}
