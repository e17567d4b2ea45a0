/*
 * Feeds the bet screen's pager with one fragment per page item. It picks the simple, promo or auto
 * bet fragment by the item's subclass and passes along the item's game and bet info plus the
 * shared entry point type. Item ids are just positions, and the mode lookups let callers map
 * between a page index and its bet mode.
 */
package org.melvorix.client1.makebet.ui

import adapter.BaseFragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.client1.makebet.autobet.AutoBetFragment
import org.melvorix.client1.makebet.promo.PromoBetFragment
import org.melvorix.client1.makebet.simple.SimpleBetFragment
import org.melvorix.domain.betting.api.models.BetMode

class BetPagerAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    items: List<BetPageItem>,
    private val entryPointType: AnalyticsEventModel.EntryPointType
) : BaseFragmentStateAdapter<BetPageItem>(childFragmentManager, lifecycle, items) {

    /**
     * Ids equal positions, so a page keeps its id only while the list order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Matches getItemId: with three items, ids 0, 1 and 2 count as present and 3 does not.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId < itemCount
    }

    override fun createFragment(position: Int): Fragment {
        val item = getItem(position)
        val itemBetInfo = item.betInfo
        return when (item) {
            is BetPageItem.SimpleBetItem -> {
                SimpleBetFragment.newInstance(
                    game = item.singleBetGame,
                    betInfo = itemBetInfo,
                    entryPointType = entryPointType,
                )
            }
            is BetPageItem.PromoBetItem -> {
                PromoBetFragment.newInstance(
                    game = item.singleBetGame,
                    betInfo = itemBetInfo,
                    entryPointType = entryPointType,
                )
            }
            is BetPageItem.AutoBetItem -> {
                AutoBetFragment.newInstance(
                    game = item.singleBetGame,
                    betInfo = itemBetInfo,
                    entryPointType = entryPointType,
                )
            }
        }
    }

    /**
     * Returns the index of the first item with the given mode, or -1 when no page has it.
     */
    fun findPositionByMode(betMode: BetMode): Int {
        items.forEachIndexed { index: Int, item: BetPageItem ->
            if (item.betMode == betMode) {
                return index
            }
        }
        return -1
    }

    fun getBetModeAt(position: Int): BetMode {
        return getItem(position).betMode
    }
}
