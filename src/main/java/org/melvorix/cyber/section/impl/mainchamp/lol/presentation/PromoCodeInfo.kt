package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import description.TeamItem
import headers.HeaderItem
import recycler.DiffableItem
import socialmedia.SocialMediaItem
import tournamentmodel.TournamentRowItem

/** The LoL tournament page's rows: section titles in bold, teams, social links and plain rows; a tap goes to [onClick]. */
internal class PromoCodeInfo(private val onClick: (DiffableItem) -> Unit) :
    ListAdapter<DiffableItem, PromoCodeInfo.RowHolder>(Diff) {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<DiffableItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == TITLE) setTypeface(typeface, Typeface.BOLD)
    })

    override fun getItemViewType(position: Int) = if (getItem(position) is HeaderItem) TITLE else ROW

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = when (item) {
            is HeaderItem -> item.title
            is TeamItem -> item.name
            is SocialMediaItem -> item.name
            is TournamentRowItem -> item.text
            else -> item.toString()
        }
        val clickable = item is TeamItem || item is SocialMediaItem || (item is TournamentRowItem && item.action != null)
        holder.text.setOnClickListener(if (clickable) { _ -> onClick(item) } else null)
        holder.text.isClickable = clickable
    }

    private object Diff : DiffUtil.ItemCallback<DiffableItem>() {
        override fun areItemsTheSame(oldItem: DiffableItem, newItem: DiffableItem) = oldItem.areItemsTheSame(oldItem, newItem)

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: DiffableItem, newItem: DiffableItem) = oldItem.areContentsTheSame(oldItem, newItem)
    }

    private companion object {
        const val TITLE = 1
        const val ROW = 2
    }
}
