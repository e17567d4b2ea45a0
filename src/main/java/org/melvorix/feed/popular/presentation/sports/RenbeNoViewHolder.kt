/*
 * Builds an adapter delegate that shows one SportGameItem.Sport as a tappable sport entry. The
 * click action is installed once per holder. Each bind sets the icon resolved from the sport id,
 * sets the title and clears the selected state. A tap sends the holder's currently bound item,
 * with the screen name and tab type, to the SportTabClickListener.
 */
package org.melvorix.feed.popular.presentation.sports

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import clicks.setClickAction
import icons.SportIconResolver
import listeners.SportTabClickListener
import models.SportGameItem
import org.melvorix.remoteconfig.domain.models.PopularTabType
import recycler.DiffableItem
import viewbinding.SportGameBinding

/**
 * The listener, screen name and tab type are used only by the click handler and are shared by
 * every holder this delegate creates.
 */
fun renbeNoAdapterDelegate(
    sportTabClickListener: SportTabClickListener,
    screenName: String,
    popularTabType: PopularTabType
): AdapterDelegate<List<DiffableItem>> = adapterDelegateViewBinding<SportGameItem.Sport, DiffableItem, SportGameBinding>(
    ::inflateBinding,
) {
    setupRenbeNoItem(sportTabClickListener, screenName, popularTabType)
}

private fun inflateBinding(
    inflate: LayoutInflater,
    parent: ViewGroup
): SportGameBinding =
    SportGameBinding.inflate(inflate, parent, false)

private fun AdapterDelegateViewBindingViewHolder<SportGameItem.Sport, SportGameBinding>.setupRenbeNoItem(
    sportTabClickListener: SportTabClickListener,
    screenName: String,
    popularTabType: PopularTabType
) {
    // Set once per holder. onRenbeNoClick reads the item when the click happens instead of
    // capturing it here.
    itemView.setClickAction {
        onRenbeNoClick(sportTabClickListener, screenName, popularTabType)
    }

    bind {
        updateRenbeNo()
    }
}

private fun AdapterDelegateViewBindingViewHolder<SportGameItem.Sport, SportGameBinding>.onRenbeNoClick(
    sportTabClickListener: SportTabClickListener,
    screenName: String,
    popularTabType: PopularTabType
) {
    // item is read when the tap happens, so a reused holder reports the sport it is bound to now.
    sportTabClickListener.onSportTabClick(
        item = item,
        screenName = screenName,
        popularTabType = popularTabType
    )
}

private fun AdapterDelegateViewBindingViewHolder<SportGameItem.Sport, SportGameBinding>.updateRenbeNo() {
    // The icon is looked up from the sport id through SportIconResolver, not carried on the item.
    binding.renbeNoView.setIcon(SportIconResolver.iconRes(item.id))
    binding.renbeNoView.setTitle(item.title)
    // Every bind resets the selection to false, so a reused holder never keeps an earlier selected
    // look, and nothing in this delegate sets it to true.
    binding.renbeNoView.setSelectedState(false)
}
