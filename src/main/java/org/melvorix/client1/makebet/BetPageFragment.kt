package org.melvorix.client1.makebet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.ui.text.DecimalLimitFilter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import betmodels.BetResult
import makebetimpl.MakeBetDialogsManagerImpl
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.makebet.presentation.BetChangeType
import org.melvorix.client1.makebet.ui.BetView
import org.welvavan.app.ApplicationLoader
import snackbar.SnackbarDuration
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/**
 * A page of the make-bet dialog: it holds the game, the outcome and the entry point it is given, shows the outcome at
 * its coefficient and takes the page's input ([inputHint]); a page that places bets shows its button and handles it in
 * [onPlaceClick]. The outcome shown is the last one the page was given or told of ([showBetChanged]).
 */
abstract class BetPageFragment : Fragment(R.layout.fragment_bet_page), BetView {

    @Suppress("DEPRECATION")
    val game: SingleBetGame get() = requireArguments().getSerializable(ARG_GAME) as SingleBetGame

    @Suppress("DEPRECATION")
    val betInfo: BetInfo get() = requireArguments().getSerializable(ARG_BET) as BetInfo

    @Suppress("DEPRECATION")
    val entryPointType: AnalyticsEventModel.EntryPointType
        get() = requireArguments().getSerializable(ARG_ENTRY_POINT) as AnalyticsEventModel.EntryPointType

    /** The hint of the page's input. */
    protected abstract val inputHint: Int

    /** Whether the page places bets itself (and so shows its button). */
    protected abstract val placesBets: Boolean

    /** Whether the page takes a stake besides its input. */
    protected open val takesSum: Boolean = false

    /** Whether the page's input is itself the stake. */
    protected open val inputIsSum: Boolean = false

    /** The app's make-bet manager, which places the bets. */
    protected val makeBetManager: MakeBetDialogsManagerImpl
        get() = ((requireContext().applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).makeBetDialogsManager

    private val input get() = requireView().requireViewById<EditText>(R.id.bet_page_input)
    private val placeButton get() = requireView().requireViewById<Button>(R.id.bet_page_place)
    private val sumInput get() = requireView().requireViewById<EditText>(R.id.bet_page_sum)

    /** The stake typed in, or null when there is none. */
    protected val sum: Double? get() = sumInput.text.toString().toDoubleOrNull()?.takeIf { it > 0.0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showBet()
        input.setHint(inputHint)
        placeButton.visibility = if (placesBets) View.VISIBLE else View.GONE
        sumInput.visibility = if (takesSum) View.VISIBLE else View.GONE
        // a stake is typed with at most two digits after the point
        sumInput.addTextChangedListener(DecimalLimitFilter.createDecimalLimitWatcher(SUM_FRACTION_DIGITS))
        if (inputIsSum) input.addTextChangedListener(DecimalLimitFilter.createDecimalLimitWatcher(SUM_FRACTION_DIGITS))
        placeButton.setOnClickListener { onPlaceClick(input.text.toString()) }
    }

    /** Places the bet with the page's [input]. */
    protected open fun onPlaceClick(input: String) = Unit

    /** Places the bet by [place] and says it was placed ([title]); a refusal shows the back end's message. */
    protected fun placeBet(title: Int, place: suspend () -> BetResult) {
        showProgress()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = place()
                hideProgress()
                showSuccessBet(result, result.sum, makeBetManager.currencySymbol(), balanceId = result.walletId, isAvailablePossibleWinTax = false,
                    coefficient = result.coef, snackBarTitle = getString(title))
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                hideProgress()
                onError(error)
            }
        }
    }

    private fun showBet() {
        requireView().requireViewById<TextView>(R.id.bet_page_bet).text =
            getString(R.string.bet_page_bet, betInfo.betName, betInfo.betCoefV)
    }

    /** Shows [message] on the page and in a snackbar of [type]. */
    private fun showMessage(message: CharSequence, type: SnackbarType, duration: SnackbarDuration = SnackbarDuration.Default, iconRes: Int = 0) {
        requireView().requireViewById<TextView>(R.id.bet_page_message).text = message
        SnackbarManager().showSnackbar(SnackbarModel(type, message.toString(), duration = duration, drawableResId = iconRes.takeIf { it != 0 }), this)
    }

    override fun showProgress() {
        requireView().requireViewById<View>(R.id.bet_page_progress).visibility = View.VISIBLE
        placeButton.isEnabled = false
    }

    override fun hideProgress() {
        requireView().requireViewById<View>(R.id.bet_page_progress).visibility = View.GONE
        placeButton.isEnabled = true
    }

    /** Closes the dialog: the app's router goes back to the screen under it. */
    override fun close() {
        (requireContext().applicationContext as ApplicationLoader).getRouter().exit()
    }

    override fun showMessageSnackbar(message: CharSequence, snackbarType: SnackbarType, duration: SnackbarDuration, iconRes: Int) {
        showMessage(message, snackbarType, duration, iconRes)
    }

    /** Keeps [betInfo] as the page's outcome and says how it changed. */
    override fun showBetChanged(singleBetGame: SingleBetGame, betInfo: BetInfo, betChangeType: BetChangeType) {
        keepBet(singleBetGame, betInfo)
        showMessage(getString(betChangeType.messageRes), SnackbarType.Warning)
    }

    /** Keeps [betInfo] of [singleBetGame] as the page's outcome and shows it. */
    protected fun keepBet(singleBetGame: SingleBetGame, betInfo: BetInfo) {
        requireArguments().putSerializable(ARG_GAME, singleBetGame)
        requireArguments().putSerializable(ARG_BET, betInfo)
        showBet()
    }

    override fun clearBetInput() {
        input.text.clear()
    }

    override fun showBetRejected() {
        showMessage(getString(R.string.bet_page_rejected), SnackbarType.Error)
    }

    override fun onError(throwable: Throwable) {
        showMessage(throwable.message ?: getString(R.string.bet_page_rejected), SnackbarType.Error)
    }

    /** Says that the bet was placed (its stake, coefficient and the balance left) and closes the dialog. */
    override fun showSuccessBet(
        betResult: BetResult,
        sum: Double,
        currencySymbol: String,
        balanceId: Long,
        potentialWinningTitle: String?,
        potentialWinningSum: Double?,
        isAvailablePossibleWinTax: Boolean,
        coefficient: Double?,
        snackBarTitle: String,
    ) {
        clearBetInput()
        val text = getString(R.string.bet_page_placed, snackBarTitle, sum.toString(), currencySymbol, (coefficient ?: betResult.coef).toString(),
            betResult.balance.toString())
        Toast.makeText(requireContext().applicationContext, text, Toast.LENGTH_LONG).show()
        close()
    }

    companion object {
        private const val ARG_GAME = "GAME"
        private const val ARG_BET = "BET_INFO"
        private const val ARG_ENTRY_POINT = "ENTRY_POINT"
        private const val SUM_FRACTION_DIGITS = 2

        /** This page, on the outcome [betInfo] of [game], started from [entryPointType]. */
        fun <T : BetPageFragment> T.withBet(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType): T =
            apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GAME, game)
                    putSerializable(ARG_BET, betInfo)
                    putSerializable(ARG_ENTRY_POINT, entryPointType)
                }
            }
    }
}
