/*
 * The dialog reads its game, outcome and entry point from the arguments bundle, which
 * Screen.createFragment fills under the keys in the companion object. On view creation it shows
 * the two team names, builds three page items and gives them to a BetPagerAdapter set on the
 * pager. It then adds one clickable text tab per item, and tapping a tab moves the pager to that
 * page. The adapter is exposed through adapter only after the pager holds it, so adapter stays
 * null until the view exists.
 */
package org.melvorix.client1.makebet

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.widget.ViewPager2
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.ui.BetPageItem
import org.melvorix.client1.makebet.ui.BetPagerAdapter
import router.AppScreen

/**
 * The make-bet dialog of one outcome: the game's teams over the pages of the ways to bet on it (a stake, a promo code,
 * an automatic bet), one tab a page.
 */
class MakeBetDialog : DialogFragment(R.layout.dialog_make_bet) {

    /**
     * Each getter reads the bundle again on every access, so it throws if the arguments were never
     * set or hold another type under that key.
     */
    @Suppress("DEPRECATION")
    private val game get() = requireArguments().getSerializable(ARG_GAME) as SingleBetGame

    @Suppress("DEPRECATION")
    private val betInfo get() = requireArguments().getSerializable(ARG_BET) as BetInfo

    @Suppress("DEPRECATION")
    private val entryPointType get() = requireArguments().getSerializable(ARG_ENTRY_POINT) as AnalyticsEventModel.EntryPointType

    /** The pager's adapter, once the view exists. */
    var adapter: BetPagerAdapter? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.make_bet_dialog_game).text =
            getString(R.string.bet_page_game, game.teamOneName, game.teamTwoName)
        val items = listOf(
            BetPageItem.SimpleBetItem(game, betInfo),
            BetPageItem.PromoBetItem(game, betInfo),
            BetPageItem.AutoBetItem(game, betInfo),
        )
        val pager = view.requireViewById<ViewPager2>(R.id.make_bet_dialog_pager)
        // The adapter gets the child fragment manager and the view's lifecycle, not the dialog's
        // own lifecycle.
        val pagerAdapter = BetPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, items, entryPointType)
        pager.adapter = pagerAdapter
        adapter = pagerAdapter
        val tabs = view.requireViewById<LinearLayout>(R.id.make_bet_dialog_tabs)
        // Tabs are added in the same order as items, so the tab at index i opens page i; for
        // example, tapping the second tab sets currentItem to 1, the promo page.
        items.forEachIndexed { position, item ->
            tabs.addView(TextView(view.context).apply {
                text = getString(item.titleResId)
                // setPadding takes pixels, so PADDING is 16 pixels whatever the screen density.
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { pager.currentItem = position }
            })
        }
    }

    /** The dialog on [betInfo] of [game]; for a signed-in user only. */
    class Screen(
        private val game: SingleBetGame,
        private val betInfo: BetInfo,
        private val entryPointType: AnalyticsEventModel.EntryPointType,
    ) : AppScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            val args = Bundle().apply {
                putSerializable(ARG_GAME, game)
                putSerializable(ARG_BET, betInfo)
                putSerializable(ARG_ENTRY_POINT, entryPointType)
            }
            return MakeBetDialog().apply { arguments = args }
        }

        override fun needAuth(): Boolean = true
    }

    /**
     * These key strings match the ones BetPageFragment uses, so both classes read the same bundle
     * layout.
     */
    private companion object {
        const val ARG_GAME = "GAME"
        const val ARG_BET = "BET_INFO"
        const val ARG_ENTRY_POINT = "ENTRY_POINT"
        const val PADDING = 16
    }
}
