package org.melvorix.client1.makebet.autobet

import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet

/** The automatic-bet page: the outcome with the field for the coefficient at which the bet is to be made; the back end's coupon takes no such order, so the page places no bet. */
class AutoBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_coef_hint

    override val placesBets: Boolean = false

    companion object {
        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            AutoBetFragment().withBet(game, betInfo, entryPointType)
    }
}
