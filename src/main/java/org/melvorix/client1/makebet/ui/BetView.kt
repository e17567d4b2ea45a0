/*
 * Lists the calls a bet presenter can make on its screen: progress, closing, snackbar messages,
 * bet-change and rejection notices, input clearing, errors and the success result.
 */
package org.melvorix.client1.makebet.ui

import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.presentation.BetChangeType
import betmodels.BetResult
import snackbar.SnackbarDuration
import snackbar.SnackbarType

interface BetView {

    fun showProgress()

    fun close()

    fun hideProgress()

    fun showMessageSnackbar(
        message: CharSequence,
        snackbarType: SnackbarType,
        duration: SnackbarDuration = SnackbarDuration.Default,
        iconRes: Int = 0
    )

    fun showBetChanged(
        singleBetGame: SingleBetGame,
        betInfo: BetInfo,
        betChangeType: BetChangeType
    )

    fun clearBetInput()

    fun showBetRejected()

    fun onError(throwable: Throwable)

    /**
     * Only the balance id, the potential winning title and sum, and the coefficient have defaults,
     * so the tax flag and snackbar title must always be supplied.
     */
    fun showSuccessBet(
        betResult: BetResult,
        sum: Double,
        currencySymbol: String,
        balanceId: Long = 0L,
        potentialWinningTitle: String? = null,
        potentialWinningSum: Double? = null,
        isAvailablePossibleWinTax: Boolean,
        coefficient: Double? = null,
        snackBarTitle: String
    )
}
