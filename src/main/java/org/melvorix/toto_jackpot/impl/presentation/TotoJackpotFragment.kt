/*
 * Binds the toto jackpot layout to TotoJackpotViewModel. The stake field, the outcome buttons and
 * the bet button send input to the view model, and each state it emits redraws the game rows with
 * their picks, the hint, the tax text, the message and the history from scratch. TotoJackpotScreen
 * opens this fragment and requires sign-in.
 */
package org.melvorix.toto_jackpot.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.makebet.api.utils.HintState
import org.melvorix.ui_common.utils.isFirstLoad
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/** The toto jackpot: the draw's games, each with its outcomes to pick, the stake with its hint and tax status, the bet button and the bets placed below. */
class TotoJackpotFragment : Fragment(R.layout.fragment_toto_jackpot) {

    /**
     * Comes from the coupon feature's toto component, so the data source holding the picks belongs
     * to that component and outlives this view model.
     */
    internal val viewModel: TotoJackpotViewModel by viewModels {
        viewModelFactory {
            initializer { (requireActivity().application as ApplicationLoader).couponFeature.component.toto.totoJackpotViewModel() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val games = view.requireViewById<LinearLayout>(R.id.toto_jackpot_games)
        val hint = view.requireViewById<TextView>(R.id.toto_jackpot_hint)
        val tax = view.requireViewById<TextView>(R.id.toto_jackpot_tax)
        val bet = view.requireViewById<Button>(R.id.toto_jackpot_bet)
        val message = view.requireViewById<TextView>(R.id.toto_jackpot_message)
        val history = view.requireViewById<LinearLayout>(R.id.toto_jackpot_history)
        // Empty or non-numeric text, such as a lone dot, counts as 0.0, and a zero stake hides the
        // tax text.
        view.requireViewById<EditText>(R.id.toto_jackpot_sum).doAfterTextChanged { viewModel.onSumChanged(it.toString().toDoubleOrNull() ?: 0.0) }
        bet.setOnClickListener { viewModel.onBetClicked() }
        // Loads on a fresh start or when isFirstLoad is true; otherwise the view model's kept
        // state is shown without requesting it again.
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.load()
        // Collected without repeatOnLifecycle, so updates keep drawing while the view is stopped,
        // until it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeState().collect { state ->
                games.removeAllViews()
                state.tirag?.games.orEmpty().forEach { game ->
                    games.addView(LinearLayout(requireContext()).apply {
                        // Zero width with weight 1 lets the match name take the space the three
                        // buttons leave.
                        addView(TextView(requireContext()).apply { text = getString(R.string.toto_jackpot_game, game.team1, game.team2) },
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                        OUTCOMES.forEach { (outcome, label) ->
                            addView(ToggleButton(requireContext()).apply {
                                textOn = getString(label)
                                textOff = getString(label)
                                // Checked when the pair is picked: picks holding 4 to 2 checks
                                // only the draw button of the game with index 4.
                                isChecked = (game.index to outcome) in state.picks
                                // The view model toggles the pick in the data source and emits new
                                // picks, and the rebuild then sets every button's checked state
                                // from them.
                                setOnClickListener { viewModel.onOutcomeToggled(game.index, outcome) }
                            })
                        }
                    })
                }
                hint.text = when (state.hint) {
                    // toPlainString writes the BigDecimal minimum without an exponent, so 1E+2
                    // shows as 100.
                    HintState.LIMITS -> getString(R.string.toto_jackpot_limits, state.minSum.toPlainString(), state.maxSum.toString())
                    HintState.MIN_ERROR -> getString(R.string.toto_jackpot_min_error, state.minSum.toPlainString())
                    HintState.MAX_ERROR -> getString(R.string.toto_jackpot_max_error, state.maxSum.toString())
                }
                // the toto's tax on winnings, once a stake is typed
                tax.text = state.taxStatus?.takeIf { state.sum > 0.0 }?.let {
                    // Shown only once there is both a tax status and a positive stake; the percent
                    // appears only when hasTax is true.
                    if (it.hasTax) getString(R.string.toto_jackpot_tax, it.taxPercent.toString()) else getString(R.string.toto_jackpot_no_tax)
                }.orEmpty()
                // Stays false until a draw is loaded, since the hint is computed only once a draw
                // exists.
                bet.isEnabled = state.canBet
                message.text = when (val shown = state.message) {
                    is TotoJackpotViewModel.Message.Placed -> getString(R.string.toto_jackpot_placed, shown.betId, shown.balance.toString(), shown.currencySymbol)
                    is TotoJackpotViewModel.Message.Refused -> shown.reason
                    null -> ""
                }
                history.removeAllViews()
                state.history?.let { result ->
                    result.jackpots.forEach { placed ->
                        history.addView(TextView(requireContext()).apply {
                            text = getString(R.string.toto_jackpot_history_row, placed.id, placed.sum.toString(), result.currencySymbol, placed.variants)
                        })
                    }
                }
            }
        }
    }

    private companion object {
        /** The outcomes of a game: 1 home, 2 draw, 3 away. */
        val OUTCOMES = listOf(1 to R.string.toto_jackpot_home, 2 to R.string.toto_jackpot_draw, 3 to R.string.toto_jackpot_away)
    }
}

/** The toto jackpot screen on the app's router; only a signed-in user bets. */
class TotoJackpotScreen : AppScreen() {
    /**
     * Marks the screen as needing a signed-in user.
     */
    override fun needAuth(): Boolean = true

    override fun createFragment(factory: FragmentFactory): Fragment = TotoJackpotFragment()
}
