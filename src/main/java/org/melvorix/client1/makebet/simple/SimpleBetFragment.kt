package org.melvorix.client1.makebet.simple

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import makebet.MakeBetException
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet
import org.melvorix.client1.makebet.presentation.BetChangeType
import snackbar.SnackbarType

/**
 * The stake page: the stake typed in is placed on the outcome from the user's account. A refused bet whose outcome has
 * changed since the user saw it shows the changed outcome; any other refusal shows the back end's message.
 */
class SimpleBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_sum_hint

    override val placesBets: Boolean = true

    override fun onPlaceClick(input: String) {
        val sum = input.toDoubleOrNull()
        if (sum == null || sum <= 0.0) {
            showMessageSnackbar(getString(R.string.bet_page_enter_sum), SnackbarType.Warning)
            return
        }
        val seen = betInfo
        showProgress()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = makeBetManager.placeSingleBet(seen, sum)
                hideProgress()
                showSuccessBet(result, sum, makeBetManager.currencySymbol(), balanceId = result.walletId, isAvailablePossibleWinTax = false,
                    coefficient = result.coef, snackBarTitle = getString(R.string.bet_page_placed_title))
            } catch (refused: MakeBetException) {
                val current = makeBetManager.currentBet(seen)
                hideProgress()
                val change = BetChangeType.of(seen, current)
                if (change != null) showBetChanged(game, current, change) else onError(refused)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                hideProgress()
                onError(error)
            }
        }
    }

    companion object {
        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            SimpleBetFragment().withBet(game, betInfo, entryPointType)
    }
}
