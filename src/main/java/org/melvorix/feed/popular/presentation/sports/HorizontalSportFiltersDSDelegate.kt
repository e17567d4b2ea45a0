/*
 * Builds a RecyclerView adapter delegate that shows a SportFilters item as a horizontal sports
 * collection and passes its button clicks to a SportTabClickListener. The click listener and a
 * default collection type are set once per view holder. Each bind then applies the item's own
 * collection type and either loads its items or shows an empty state. After new items are set, the
 * nested list's scroll position is restored under item.scrollKey. On recycle it is saved under the
 * same key, and then the collection is cleared and released. Bind and recycle share their saved
 * positions through the same NestedRecyclerViewScrollKeeper.
 */
package org.melvorix.feed.popular.presentation.sports

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.HorizontalSportFiltersBinding
import listeners.SportTabClickListener
import models.SportFilters
import models.SportGameItem
import org.melvorix.remoteconfig.domain.models.PopularTabType
import org.melvorix.uikit_sport.sport_collection.ButtonClickType
import org.melvorix.uikit_sport.sport_collection.models.SportsCollectionType
import recycler.DiffableItem
import scroll.NestedRecyclerViewScrollKeeper

/**
 * All holders made by this delegate share the listener, keeper, tab type and screen name passed in
 * here.
 */
fun horizontalSportFiltersDSDelegate(
    sportTabClickListener: SportTabClickListener,
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper,
    popularTabType: PopularTabType,
    screenName: String
): AdapterDelegate<List<DiffableItem>> = adapterDelegateViewBinding<SportFilters, DiffableItem, HorizontalSportFiltersBinding>(
    ::inflateBinding,
) {
    setupHorizontalSportFilters(sportTabClickListener, screenName, popularTabType, nestedRecyclerViewScrollKeeper)
}

private fun inflateBinding(
    inflate: LayoutInflater,
    parent: ViewGroup
): HorizontalSportFiltersBinding =
    HorizontalSportFiltersBinding.inflate(inflate, parent, false)

private fun AdapterDelegateViewBindingViewHolder<SportFilters, HorizontalSportFiltersBinding>.setupHorizontalSportFilters(
    sportTabClickListener: SportTabClickListener,
    screenName: String,
    popularTabType: PopularTabType,
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper
) {
    // The collection reports each click as a type, an optional id and an optional name, which
    // onSportFilterButtonClick turns into a SportGameItem.
    binding.sportsCollection.onButtonClickTypeListener = { type, id, name ->
        onSportFilterButtonClick(
            sportTabClickListener = sportTabClickListener,
            screenName = screenName,
            popularTabType = popularTabType,
            type = type,
            id = id,
            name = name
        )
    }

    // This default applies only until the first bind, because updateSportFilters overwrites it
    // with item.collectionType.
    binding.sportsCollection.type = SportsCollectionType.RECTANGLE_S

    bind {
        updateSportFilters(nestedRecyclerViewScrollKeeper)
    }

    onViewRecycled {
        recycleSportFilters(nestedRecyclerViewScrollKeeper)
    }
}

private fun onSportFilterButtonClick(
    sportTabClickListener: SportTabClickListener,
    screenName: String,
    popularTabType: PopularTabType,
    type: ButtonClickType,
    id: Long?,
    name: String?
) {
    // ALL and FILTER map to fixed SportGameItem values and ignore id and name. Only SPORT uses
    // them.
    when (type) {
        ButtonClickType.ALL -> sportTabClickListener.onSportTabClick(
            item = SportGameItem.All,
            screenName = screenName,
            popularTabType = popularTabType
        )

        ButtonClickType.FILTER -> sportTabClickListener.onSportTabClick(
            item = SportGameItem.Filter,
            screenName = screenName,
            popularTabType = popularTabType
        )

        // A SPORT click with a null id sends nothing to the listener, and a null name is passed on
        // as an empty title.
        ButtonClickType.SPORT -> id?.let {
            sportTabClickListener.onSportTabClick(
                item = SportGameItem.Sport(
                    id = it,
                    title = name.orEmpty()
                ),
                screenName = screenName,
                popularTabType = popularTabType
            )
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<SportFilters, HorizontalSportFiltersBinding>.updateSportFilters(
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper
) {
    val binding = binding
    binding.sportsCollection.type = item.collectionType

    // Only the Items branch restores scroll state. An Empty item shows the empty state and leaves
    // any saved position untouched.
    when (val content = item.content) {
        is SportFilters.Content.Items -> {
            // Restore the nested list's scroll position once the new items are applied.
            binding.sportsCollection.setItems(content.items) {
                // The restore runs inside the callback given to setItems, so it is applied to the
                // list that holds the new items.
                binding.sportsCollection.recyclerView?.let {
                    nestedRecyclerViewScrollKeeper.restoreScrollState(item.scrollKey, it)
                }
            }
        }

        SportFilters.Content.Empty -> {
            binding.sportsCollection.showEmptyState()
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<SportFilters, HorizontalSportFiltersBinding>.recycleSportFilters(
    nestedRecyclerViewScrollKeeper: NestedRecyclerViewScrollKeeper
) {
    // Keep the scroll position so it can be restored on the next bind.
    binding.sportsCollection.recyclerView?.let {
        // This save runs before the list is cleared below, so the stored position comes from the
        // items that were bound.
        nestedRecyclerViewScrollKeeper.saveScrollState(item.scrollKey, it)
    }

    binding.sportsCollection.setItems(emptyList())
    // The collection is emptied before it is released, so a recycled holder keeps no items from
    // its previous binding.
    binding.sportsCollection.release()
}
