package recycler

import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import layouts.Layouts

/**
 * A list of [ListItem]s whose model rows show [T]: a title row takes the header layout, a model
 * row the item layout; a subclass makes the holder of each layout.
 */
abstract class PromoCodeInfo<T> : RecyclerView.Adapter<BaseViewHolder<DiffableItem>>() {
    var items: List<DiffableItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The holder of a row inflated from [layout]. */
    abstract fun createViewHolder(view: View, layout: Int): BaseViewHolder<DiffableItem>

    override fun getItemViewType(position: Int): Int =
        if (items[position] is ListItem.HeaderItem) Layouts.change_balance_header else Layouts.change_balance_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DiffableItem> =
        createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<DiffableItem>, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
