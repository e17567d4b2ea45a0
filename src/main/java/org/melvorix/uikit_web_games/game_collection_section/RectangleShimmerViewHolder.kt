/*
 * Provides the adapter delegate for a PromoCodeInfo list that inflates a rectangle shimmer item
 * for each matching element. It builds DslViewBindingListAdapterDelegate directly from four
 * functions: inflate, item match, bind (an empty body) and a layout inflater taken from the
 * parent's context.
 */
package org.melvorix.uikit_web_games.game_collection_section

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RectangleShimmerItemBinding
import shimmers.PromoCodeInfo

/**
 * attachToParent is false because the RecyclerView attaches item views itself.
 */
private fun inflateRectangleShimmerBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) = RectangleShimmerItemBinding.inflate(layoutInflater, parent, false)

// Shimmer items have nothing to bind
private fun bindRectangleShimmerViewHolder(adapterDelegateViewBinding: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<PromoCodeInfo, RectangleShimmerItemBinding>) {
}

/**
 * Matching is a plain type check on the item; the list and position arguments are ignored.
 */
internal fun getRectangleShimmerAdapterDelegate(): AdapterDelegate<List<PromoCodeInfo>> =
    com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
        ::inflateRectangleShimmerBinding,
        { item, _, _ -> item is PromoCodeInfo },
        ::bindRectangleShimmerViewHolder,
        { parent -> LayoutInflater.from(parent.context) }
    )
