package org.melvorix.uikit_sport.sport_collection

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.example.client.R
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionItem
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionType

/**
 * A horizontal row of sport chips: "all sports" first, then the sports, then (with [showFilter])
 * the filter chip; a click reports its [ButtonClickType] with the sport's id and name. With no
 * sports it shows its empty text instead.
 */
class SportsCollection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told of each chip click: its type, and the sport's id and name for a sport chip. */
    var onButtonClickTypeListener: ((ButtonClickType, Long?, String?) -> Unit)? = null

    /** The chips' shape; changing it redraws them. */
    var type: SportsCollectionType = SportsCollectionType.RECTANGLE_S
        set(value) {
            field = value
            chipAdapter.notifyDataSetChanged()
        }

    /** Whether the row ends with the filter chip. */
    var showFilter: Boolean = false

    private val chipAdapter = ChipAdapter()

    /** The row's list of chips. */
    var recyclerView: RecyclerView? = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = chipAdapter
    }
        private set

    private val emptyView = TextView(context).apply {
        setText(R.string.sports_collection_empty)
        gravity = Gravity.CENTER
        isVisible = false
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [items] as the sport chips, then calls [onApplied]. */
    fun setItems(items: List<SportsCollectionItem>, onApplied: () -> Unit = {}) {
        recyclerView?.takeIf { it.adapter == null }?.adapter = chipAdapter
        chipAdapter.chips = buildList {
            add(Chip(ButtonClickType.ALL, null, context.getString(R.string.sports_collection_all), items.none { it.selected }))
            items.forEach { add(Chip(ButtonClickType.SPORT, it.id, it.name, it.selected)) }
            if (showFilter) add(Chip(ButtonClickType.FILTER, null, context.getString(R.string.sports_collection_filter), false))
        }
        recyclerView?.isVisible = true
        emptyView.isVisible = false
        onApplied()
    }

    /** Shows the empty text in place of the chips. */
    fun showEmptyState() {
        chipAdapter.chips = emptyList()
        recyclerView?.isVisible = false
        emptyView.isVisible = true
    }

    /**
     * Detaches the chips from the list while the row waits recycled; the row's next [setItems]
     * attaches them again. The click listener stays: the row's delegate sets it once per holder.
     */
    fun release() {
        recyclerView?.adapter = null
    }

    private data class Chip(val type: ButtonClickType, val id: Long?, val name: String, val selected: Boolean)

    private inner class ChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var chips: List<Chip> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = chips.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chip = chips[position]
            (holder.itemView as TextView).apply {
                text = chip.name
                isSelected = chip.selected
                setTypeface(null, if (chip.selected) Typeface.BOLD else Typeface.NORMAL)
                minHeight = (type.heightDp * resources.displayMetrics.density).toInt()
                setPadding(minHeight / 2, 0, minHeight / 2, 0)
                setOnClickListener { onButtonClickTypeListener?.invoke(chip.type, chip.id, chip.name.takeIf { chip.id != null }) }
            }
        }
    }
}
