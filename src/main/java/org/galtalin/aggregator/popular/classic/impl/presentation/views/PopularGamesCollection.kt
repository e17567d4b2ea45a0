package org.galtalin.aggregator.popular.classic.impl.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.GameCardItem
import org.example.client.R

/**
 * A horizontal row of game cards (name and favourite mark); until its games are set it shows
 * placeholder cards. A tap on a card and on its mark are reported with the card.
 */
class PopularGamesCollection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var items: List<GameCardItem> = emptyList()
    private var shimmer = false
    private var style = 0
    private var onItemClick: (GameCardItem) -> Unit = {}
    private var onActionIconClick: (GameCardItem) -> Unit = {}

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val card = LinearLayout(parent.context).apply {
                    orientation = if (style == STYLE_WIDE) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    addView(TextView(context).apply { id = R.id.popular_game_name })
                    addView(CheckBox(context).apply { id = R.id.popular_game_favorite })
                }
                return object : ViewHolder(card) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val name = holder.itemView.requireViewById<TextView>(R.id.popular_game_name)
                val mark = holder.itemView.requireViewById<CheckBox>(R.id.popular_game_favorite)
                if (shimmer) {
                    name.text = ""
                    mark.isEnabled = false
                    return
                }
                val game = items[position]
                name.text = game.name
                mark.isEnabled = true
                mark.isChecked = game.actionIcon().checked()
                mark.setOnClickListener {
                    // The mark shows the game's state as the list gives it, not the tap's.
                    mark.isChecked = game.actionIcon().checked()
                    onActionIconClick(game)
                }
                holder.itemView.setOnClickListener { onItemClick(game) }
            }

            override fun getItemCount() = if (shimmer) SHIMMER_CARDS else items.size
        }
    }

    /** The look of the cards, as the row's category gives it: [STYLE_WIDE] puts the mark beside the name. */
    fun setStyle(style: Int) {
        this.style = style
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun showShimmer() {
        shimmer = true
        adapter?.notifyDataSetChanged()
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(games: List<GameCardItem>) {
        shimmer = false
        items = games
        adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (GameCardItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnActionIconClickListener(listener: (GameCardItem) -> Unit) {
        onActionIconClick = listener
    }

    companion object {
        const val STYLE_WIDE = 1
        private const val SHIMMER_CARDS = 3
    }
}
