package org.melvorix.client1.makebet.promo

import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet

/** The promo-code page: the outcome with the field for the promo code that pays the stake; the back end's coupon takes no promo code, so the page places no bet. */
class PromoBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_promo_hint

    override val placesBets: Boolean = false

    companion object {
        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            PromoBetFragment().withBet(game, betInfo, entryPointType)
    }
}
