package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A list of [T] shown one row each: a subclass names each row's layout and makes its holder. */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    private val items = ArrayList<T>()

    /** The holder of a row inflated from [getLayoutId]. */
    abstract fun createViewHolder(view: View): BaseViewHolder<T>

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    /** Shows [list] in place of the rows shown before. */
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
