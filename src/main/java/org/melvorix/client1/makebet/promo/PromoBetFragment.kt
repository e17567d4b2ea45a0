package org.melvorix.client1.makebet.promo

import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet
import snackbar.SnackbarType

/** The promo-code page: the outcome with the field for the promo code that pays the stake; the code typed in places the bet. */
class PromoBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_promo_hint

    override val placesBets: Boolean = true

    override fun onPlaceClick(input: String) {
        val code = input.trim()
        if (code.isEmpty()) {
            showMessageSnackbar(getString(R.string.bet_page_enter_promo), SnackbarType.Warning)
            return
        }
        val seen = betInfo
        placeBet(R.string.bet_page_placed_title) { makeBetManager.placePromoBet(seen, code) }
    }

    companion object {
        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            PromoBetFragment().withBet(game, betInfo, entryPointType)
    }
}
