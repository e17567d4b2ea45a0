package org.melvorix.client1.makebet.autobet

import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet
import snackbar.SnackbarType

/**
 * The automatic-bet page: the outcome with the fields for the coefficient at which the bet is to be made and its stake;
 * the bet waits, its stake held, until the outcome reaches that coefficient (placed at once when it already has).
 */
class AutoBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_coef_hint

    override val placesBets: Boolean = true

    override val takesSum: Boolean = true

    override fun onPlaceClick(input: String) {
        val coef = input.toDoubleOrNull()
        val stake = sum
        when {
            coef == null || coef <= 1.0 -> showMessageSnackbar(getString(R.string.bet_page_enter_coef), SnackbarType.Warning)
            stake == null -> showMessageSnackbar(getString(R.string.bet_page_enter_sum), SnackbarType.Warning)
            else -> {
                val seen = betInfo
                placeBet(R.string.bet_page_placed_title) { makeBetManager.placeAtOddsBet(seen, stake, coef) }
            }
        }
    }

    companion object {
        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            AutoBetFragment().withBet(game, betInfo, entryPointType)
    }
}
