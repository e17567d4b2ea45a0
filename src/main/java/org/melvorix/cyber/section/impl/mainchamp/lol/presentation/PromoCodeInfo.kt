/*
 * Shows the tournament's mixed items as rows built in code, without layouts. Lists diff through
 * each item's own `areItemsTheSame` and `areContentsTheSame`. There are three view types: bold
 * text for HeaderItem, text plus a players button for TeamItem, and plain text for everything
 * else. Binding picks the text by item type and makes it tappable only for items the fragment acts
 * on.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import description.TeamItem
import headers.HeaderItem
import org.example.client.R
import recycler.DiffableItem
import socialmedia.SocialMediaItem
import tournamentmodel.TournamentRowItem

/**
 * The LoL tournament page's rows: section titles in bold, teams (with a button to their players, [onTeamPlayers]),
 * social links and plain rows; a tap goes to [onClick].
 */
internal class PromoCodeInfo(private val onClick: (DiffableItem) -> Unit, private val onTeamPlayers: (TeamItem) -> Unit) :
    ListAdapter<DiffableItem, PromoCodeInfo.RowHolder>(Diff) {

    /**
     * `players` is set only for TEAM holders and is null for the others.
     */
    class RowHolder(view: View, val text: TextView, val players: Button? = null) : RecyclerView.ViewHolder(view)

    /**
     * `submitList` diffs against the current list and updates only the changed rows.
     */
    fun setItems(items: List<DiffableItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        /**
         * `setTypeface(typeface, BOLD)` keeps the current font family and adds bold only for TITLE
         * rows.
         */
        val text = TextView(parent.context).apply { if (viewType == TITLE) setTypeface(typeface, Typeface.BOLD) }
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * For non-team rows the TextView itself is the whole row.
         */
        if (viewType != TEAM) return RowHolder(text.apply { layoutParams = params }, text)
        val players = Button(parent.context).apply { setText(R.string.cyber_team_players) }
        val row = LinearLayout(parent.context).apply {
            layoutParams = params
            // Width 0 with weight 1 lets the text take the room that the players button leaves.
            addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(players)
        }
        return RowHolder(row, text, players)
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HeaderItem -> TITLE
        is TeamItem -> TEAM
        else -> ROW
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        // Set on every bind so a recycled holder calls back with its current team; TEAM holders
        // are the only ones with a button.
        if (item is TeamItem) holder.players?.setOnClickListener { onTeamPlayers(item) }
        holder.text.text = when (item) {
            is HeaderItem -> item.title
            is TeamItem -> item.name
            is SocialMediaItem -> item.name
            is TournamentRowItem -> item.text
            else -> item.toString()
        }
        // Example: a TournamentRowItem with a null action shows its text but cannot be tapped.
        val clickable = item is TeamItem || item is SocialMediaItem || (item is TournamentRowItem && item.action != null)
        // Passing null clears a listener that a previous item left on a recycled holder.
        holder.text.setOnClickListener(if (clickable) { _ -> onClick(item) } else null)
        // Set after the listener, since `setOnClickListener` marks the view clickable even when
        // given null.
        holder.text.isClickable = clickable
    }

    private object Diff : DiffUtil.ItemCallback<DiffableItem>() {
        /**
         * Both checks delegate to the old item's own methods, passing both items.
         */
        override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem) = oldItem.areItemsTheSame(oldItem, newItem)

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem) = oldItem.areContentsTheSame(oldItem, newItem)
    }

    private companion object {
        /**
         * View type ids; they must stay distinct.
         */
        const val TITLE = 1
        const val ROW = 2
        const val TEAM = 3
    }
}
