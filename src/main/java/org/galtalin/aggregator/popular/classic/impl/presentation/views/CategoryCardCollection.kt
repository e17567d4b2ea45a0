/*
 * A horizontal RecyclerView of plain TextView chips. setItems replaces the list and redraws every
 * chip. Each bound chip reports its card to whatever listener is set when it is tapped. The
 * adapter reads items and onItemClick through the view, so changing either later needs no new
 * adapter.
 */
package org.galtalin.aggregator.popular.classic.impl.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.CategoryCard

/** A horizontal row of category chips; a tap on a chip is reported with its category. */
class CategoryCardCollection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var items: List<CategoryCard> = emptyList()
    /**
     * Does nothing by default, so taps made before a listener is set are dropped.
     */
    private var onItemClick: (CategoryCard) -> Unit = {}

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val card = items[position]
                (holder.itemView as TextView).text = card.title
                // The lambda reads onItemClick at tap time, so a listener set after binding still
                // gets the tap.
                holder.itemView.setOnClickListener { onItemClick(card) }
            }

            override fun getItemCount() = items.size
        }
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(categories: List<CategoryCard>) {
        items = categories
        // Every chip is redrawn, because the old and new lists are not compared.
        adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (CategoryCard) -> Unit) {
        onItemClick = listener
    }
}
