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
 * Builds the adapter delegate for CategoriesContainerUiModel rows in a List<DiffableItem>, and
 * every click it reports carries screenName.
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
 * attachToParent stays false because RecyclerView adds the item view to the parent itself.
 */
private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    CategoriesContainerBinding.inflate(layoutInflater, parent, false)

private fun bindDelegate(
    aggregatorPopularClassicCommonClickListener: PromoCodeInfo,
    screenName: String,
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    delegate: AdapterDelegateViewBindingViewHolder<CategoriesContainerUiModel, CategoriesContainerBinding>,
) {
    delegate.e().button.setButtonClickListener(
        CancelAutoBetUseCase.debounceClickListener {
            // delegate.i() runs on each click rather than once at setup, so a recycled holder
            // reports its current item.
            aggregatorPopularClassicCommonClickListener.onCategoryClick(screenName, delegate.i())
        }
    )

    // Bind
    delegate.d {
        val promo: CategoriesContainerUiModel = delegate.i()
        with(delegate.e()) {
            vCategoryCardCollection.setItems(promo.categories)
            vCategoryCardCollection.setOnItemClickListener {
                aggregatorPopularClassicCommonClickListener.onCategoryItemSelected(screenName, it)
            }
        }
    }

    // Attached to window
    delegate.r {
        // The key is the adapter position as text, so it must match the key used in restore below
        // for the same row.
        nestedRecyclerViewScrollKeeper.save(
            delegate.absoluteAdapterPosition.toString(),
            delegate.e().vCategoryCardCollection
        )
    }

    // Detached from window
    delegate.t {
        nestedRecyclerViewScrollKeeper.restore(
            delegate.absoluteAdapterPosition.toString(),
            delegate.e().vCategoryCardCollection
        )
    }
}
