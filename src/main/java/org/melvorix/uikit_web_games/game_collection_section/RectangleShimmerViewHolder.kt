package org.melvorix.uikit_web_games.game_collection_section

import F4.c_2
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RectangleShimmerItemBinding
import shimmers.PromoCodeInfo

/**
 * Not attached to the parent, since RecyclerView adds item views itself.
 */
private fun inflateRectangleShimmerBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) = RectangleShimmerItemBinding.inflate(layoutInflater, parent, false)

// Shimmer items have nothing to bind
private fun bindRectangleShimmerViewHolder(adapterDelegateViewBinding: G4.a_2<PromoCodeInfo, RectangleShimmerItemBinding>) {
}

/**
 * Matches every PromoCodeInfo item, whatever its position.
 */
internal fun getRectangleShimmerAdapterDelegate(): c_2<List<PromoCodeInfo>> =
    G4.b_2(
        ::inflateRectangleShimmerBinding,
        { item, _, _ -> item is PromoCodeInfo },
        ::bindRectangleShimmerViewHolder,
        { parent -> LayoutInflater.from(parent.context) }
    )
