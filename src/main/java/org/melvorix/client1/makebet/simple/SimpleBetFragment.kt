package org.melvorix.client1.makebet.simple

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import betresult.BetResultEvent
import events.MessageEvent
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.BetPageFragment
import org.melvorix.client1.makebet.BetPageFragment.Companion.withBet
import org.melvorix.client1.makebet.presentation.BetChangeType
import org.melvorix.make_bet.impl.presentation.viewmodel.SimpleBetViewModel
import org.melvorix.ui_common.utils.isFirstLoad
import org.welvavan.app.ApplicationLoader
import snackbar.SnackbarType
import states.ScreenEvent

/**
 * The stake page: the single-outcome make-bet screen, driven by [SimpleBetViewModel] (made by the coupon graph on the
 * page's outcome). The stake typed in is placed on the outcome from the screen's account; a refused bet shows the back
 * end's message, and a moved coefficient the outcome as priced now.
 */
class SimpleBetFragment : BetPageFragment() {

    override val inputHint: Int = R.string.bet_page_sum_hint

    override val inputIsSum: Boolean = true

    override val placesBets: Boolean = true

    private val viewModel: SimpleBetViewModel by lazy {
        val coupon = (requireContext().applicationContext as ApplicationLoader).couponFeature.component
        ViewModelProvider(this, coupon.simpleBetViewModelFactory(game, betInfo, entryPointType))[SimpleBetViewModel::class.java]
    }

    /** Whether a bet was placed: the page closes once the view model is done with it. */
    private var placed = false

    /** Whether the user has tried to place a bet on the page. */
    private var betTried = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.updateBetInfo { }
        val coupon = (requireContext().applicationContext as ApplicationLoader).couponFeature.component
        viewLifecycleOwner.lifecycleScope.launch {
            // the page shows the outcome as priced now and says how it moved since it was tapped; once a bet was tried, the
            // view model says it (a bet refused for a moved coefficient)
            coupon.observeBetInfoUseCase()().collect { current ->
                val change = BetChangeType.of(betInfo, current) ?: return@collect
                if (betTried) keepBet(game, current) else showBetChanged(game, current, change)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getScreenEvents().collect { event ->
                if (event == ScreenEvent.ShowProgress) {
                    showProgress()
                } else {
                    hideProgress()
                    // the view model has kept the placed bet's coefficient and the balance it left: the dialog closes
                    if (placed) close()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMessageEvents().collect { event ->
                hideProgress()
                when (event) {
                    is MessageEvent.ShowMessage -> with(event.snackbarModel) {
                        showMessageSnackbar(title, type, duration, drawableResId ?: 0)
                    }
                    is MessageEvent.InsufficientFunds -> showMessageSnackbar(event.message, SnackbarType.Error)
                    is MessageEvent.BetExists -> showMessageSnackbar(event.message, SnackbarType.Error)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getBetResultEvents().collect { event ->
                if (event is BetResultEvent.Success) {
                    clearBetInput()
                    Toast.makeText(requireContext().applicationContext,
                        getString(R.string.bet_page_placed_info, getString(R.string.bet_page_placed_title), event.betResultInfoMessage),
                        Toast.LENGTH_LONG).show()
                    placed = true
                }
            }
        }
    }

    override fun onPlaceClick(input: String) {
        val sum = input.toDoubleOrNull()
        if (sum == null || sum <= 0.0) {
            showMessageSnackbar(getString(R.string.bet_page_enter_sum), SnackbarType.Warning)
            return
        }
        betTried = true
        viewModel.onSumTextChanged(input)
        viewModel.onMakeBetClick(SCREEN_NAME)
    }

    companion object {
        /** The screen name the page's bets are logged under. */
        private const val SCREEN_NAME = "make_bet_simple"

        fun newInstance(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
            SimpleBetFragment().withBet(game, betInfo, entryPointType)
    }
}
