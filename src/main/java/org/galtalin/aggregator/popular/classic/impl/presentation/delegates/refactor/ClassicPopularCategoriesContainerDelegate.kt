/*
 * Builds a RecyclerView adapter delegate that draws a CategoriesContainerUiModel row from a
 * CategoriesContainerBinding. The public factory inflates the binding and passes each new view
 * holder to bindDelegate, which sets the header button listener once per holder and fills the
 * nested card collection on every bind. It also saves the nested scroll position on detach and
 * restores it on attach, keyed by adapter position. The PromoCodeInfo object receives both the
 * row-level click and the single-card click, each tagged with screenName.
 */
package org.galtalin.aggregator.popular.classic.impl.presentation.delegates.refactor

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import clicks.CancelAutoBetUseCase
import databinding.CategoriesContainerBinding
import model.CategoriesContainerUiModel
import org.galtalin.aggregator.popular.classic.impl.presentation.PromoCodeInfo
import recycler.DiffableItem
import scroll.NestedRecyclerViewScrollKeeper

/**
 * The returned delegate claims only list items of type CategoriesContainerUiModel among the
 * DiffableItem entries; the other row types are left to other delegates.
 */
public fun classicPopularCategoriesContainerDelegate(
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    aggregatorPopularClassicCommonClickListener: PromoCodeInfo,
    screenName: String,
): AdapterDelegate<List<DiffableItem>> =
    adapterDelegateViewBinding<CategoriesContainerUiModel, DiffableItem, CategoriesContainerBinding>(
        { layoutInflater, parent -> inflateBinding(layoutInflater, parent) }
    ) {
        bindDelegate(aggregatorPopularClassicCommonClickListener, screenName, nestedRecyclerViewScrollKeeper, this)
    }

/**
 * attachToParent is false because RecyclerView adds the row view itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    CategoriesContainerBinding.inflate(layoutInflater, parent, false)

private fun bindDelegate(
    aggregatorPopularClassicCommonClickListener: PromoCodeInfo,
    screenName: String,
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    delegate: AdapterDelegateViewBindingViewHolder<CategoriesContainerUiModel, CategoriesContainerBinding>,
) {
    // Set once when the holder is created, outside bind, so rebinding a recycled holder keeps the
    // same listener.
    delegate.binding.button.setButtonClickListener(
        CancelAutoBetUseCase.debounceClickListener {
            // delegate.item runs on each click rather than once at setup, so a recycled holder
            // reports its current item.
            aggregatorPopularClassicCommonClickListener.onCategoryClick(screenName, delegate.item)
        }
    )

    // Bind
    delegate.bind {
        val promo: CategoriesContainerUiModel = delegate.item
        with(delegate.binding) {
            vCategoryCardCollection.setItems(promo.categories)
            // Replaced on each bind; the clicked card is passed on as the second argument together
            // with screenName.
            vCategoryCardCollection.setOnItemClickListener {
                aggregatorPopularClassicCommonClickListener.onCategoryItemSelected(screenName, it)
            }
        }
    }

    // Attached to window
    delegate.onViewAttachedToWindow {
        // The key is the adapter position as text, so it must match the key used in save below
        // for the same row.
        nestedRecyclerViewScrollKeeper.restoreScrollState(
            delegate.absoluteAdapterPosition.toString(),
            delegate.binding.vCategoryCardCollection
        )
    }

    // Detached from window
    delegate.onViewDetachedFromWindow {
        // absoluteAdapterPosition is NO_POSITION (-1) once the row is gone from the adapter, so in
        // that case the state is stored under "-1".
        nestedRecyclerViewScrollKeeper.saveScrollState(
            delegate.absoluteAdapterPosition.toString(),
            delegate.binding.vCategoryCardCollection
        )
    }
}
