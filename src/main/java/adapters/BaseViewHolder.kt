package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of one row of a [BaseAdapter]: it shows the item given to [bind]. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T) {}
}
