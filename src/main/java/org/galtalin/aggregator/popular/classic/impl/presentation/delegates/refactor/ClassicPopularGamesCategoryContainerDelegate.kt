/*
 * Builds an adapter delegate for a GamesCategoryUiModel row, made of a header and a nested games
 * list in GamesCategoryContainerBinding. Each bind first works out a category id and wires game
 * and action-icon clicks with it. It then either shows a shimmer while loading or fills the list,
 * the header title and the header button. The header and its shimmer swap visibility on isLoading.
 * The nested scroll position is saved on detach and restored at the end of bind, both keyed by the
 * adapter position as text.
 */
package org.galtalin.aggregator.popular.classic.impl.presentation.delegates.refactor

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import clicks.CancelAutoBetUseCase
import databinding.GamesCategoryContainerBinding
import listeners.AggregatorPopularItemsClickListener
import model.GamesCategoryUiModel
import org.galtalin.aggregator.api.model.ShowcaseAggregatorCategory
import org.galtalin.aggregator.popular.classic.impl.presentation.PromoCodeInfo
import org.galtalin.aggregator.popular.classic.impl.presentation.delegates.CategoryIdMapper
import recycler.DiffableItem
import scroll.NestedRecyclerViewScrollKeeper

public fun popularGamesCategoryContainerDelegate(
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    aggregatorPopularItemsClickListener: AggregatorPopularItemsClickListener,
    aggregatorPopularClassicCommonClickListener: PromoCodeInfo,
    screenName: String,
): AdapterDelegate<List<DiffableItem>> =
    adapterDelegateViewBinding<GamesCategoryUiModel, DiffableItem, GamesCategoryContainerBinding>(
        { layoutInflater, parent -> inflateBinding(layoutInflater, parent) }
    ) {
        bindDelegate(
            nestedRecyclerViewScrollKeeper, aggregatorPopularItemsClickListener,
            screenName, aggregatorPopularClassicCommonClickListener, this
        )
    }

private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
    GamesCategoryContainerBinding.inflate(layoutInflater, parent, false)

private fun bindDelegate(
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    aggregatorPopularItemsClickListener: AggregatorPopularItemsClickListener,
    screenName: String,
    aggregatorPopularClassicCommonClickListener: PromoCodeInfo,
    delegate: AdapterDelegateViewBindingViewHolder<GamesCategoryUiModel, GamesCategoryContainerBinding>,
) {
    // With no item animator, setItems on a rebind changes the nested list without item animations.
    delegate.binding.rvContent.itemAnimator = null
    // Bind
    delegate.bind {
        val category = delegate.item
        val gamesAdapter = delegate.binding

        // A custom-titled category uses customId(); otherwise the category's title resource goes
        // through CategoryIdMapper.titleRes. Both click listeners below capture this value for the
        // current bind.
        val categoryId = if (category.hasCustomTitle()) category.customId() else {
            CategoryIdMapper.titleRes(ShowcaseAggregatorCategory.titleResOf(category.category()))
        }
        gamesAdapter
            .rvContent
            .setOnItemClickListener {
                aggregatorPopularItemsClickListener.onGameClick(
                    screenName,
                    it.id(),
                    categoryId
                )
            }
        gamesAdapter
            .rvContent
            .setOnActionIconClickListener {
                // Passes the game id, whether its action icon is currently checked, and the
                // category id from above.
                aggregatorPopularItemsClickListener.onGameActionClick(
                    it.id(),
                    it.actionIcon().checked(),
                    categoryId
                )
            }

        gamesAdapter.rvContent.setStyle(category.style())
        when {
            // In the loading branch only the shimmer is shown. The header title and button
            // listener keep whatever an earlier bind of this holder set, and the header is hidden
            // below in any case.
            category.isLoading -> gamesAdapter.rvContent.showShimmer()
            else -> {
                gamesAdapter.rvContent.setItems(category.games)

                gamesAdapter.header.setButtonClickListener(
                    CancelAutoBetUseCase.debounceClickListener {
                        // Reads delegate.item at click time rather than the captured category, so
                        // it follows the item bound at that moment.
                        if (delegate.item.hasCustomTitle()) {
                            // Custom-titled categories go to the items listener with their id,
                            // their title and true. All others go to
                            // PromoCodeInfo.onCategoryClick.
                            aggregatorPopularItemsClickListener.onCategoryHeaderClick(
                                delegate.item.id,
                                delegate.item.title,
                                true
                            )
                        } else {
                            aggregatorPopularClassicCommonClickListener.onCategoryClick(
                                screenName,
                                delegate.item
                            )
                        }
                    }
                )

                // The title is either the custom text or the string resource looked up from the
                // category.
                gamesAdapter.header.title = if (category.hasCustomTitle()) category.title
                else delegate.context.resources.getString(ShowcaseAggregatorCategory.titleResOf(category.category()))
            }
        }

        // Exactly one of the header shimmer and the header is visible, chosen by isLoading.
        gamesAdapter.headerShimmer.isVisible = category.isLoading
        gamesAdapter.header.isVisible = !category.isLoading

        // Runs at the end of every bind, under the same position key that save uses on detach.
        nestedRecyclerViewScrollKeeper.restoreScrollState(
            delegate.absoluteAdapterPosition.toString(),
            gamesAdapter.rvContent
        )
    }

    // Detached from window
    delegate.onViewDetachedFromWindow {
        // Pairs with the restore at the end of bind, which uses the same key for the same row.
        nestedRecyclerViewScrollKeeper.saveScrollState(
            delegate.absoluteAdapterPosition.toString(),
            delegate.binding.rvContent
        )
    }
}
