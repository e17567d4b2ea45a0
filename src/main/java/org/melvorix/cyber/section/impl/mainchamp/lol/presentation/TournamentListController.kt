/*
 * Wires a RecyclerView to the given adapter with a vertical linear layout and the tournament item
 * decoration, and forwards built item lists to that adapter.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import decoration.TournamentItemDecoration
import recycler.DiffableItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class TournamentListController {

    private var adapter: PromoCodeInfo? = null

    fun setupRecyclerView(recyclerView: RecyclerView, adapter: PromoCodeInfo) {
        this.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(TournamentItemDecoration(recyclerView.context))
    }

    /**
     * Before setupRecyclerView is called the adapter is null, so the items are dropped.
     */
    fun setItems(items: List<DiffableItem>) {
        adapter?.setItems(items)
    }

    fun clearAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = null
    }
}
