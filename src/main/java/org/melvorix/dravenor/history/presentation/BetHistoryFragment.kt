package org.melvorix.dravenor.history.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import org.example.client.R
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * A bet history list: one row per bet (number, date, coupon type, stake, coefficient, state). Its
 * view model comes from the app's bet history graph.
 */
class BetHistoryFragment : Fragment(R.layout.fragment_bet_history) {

    private val kind get() = BetHistoryKind.valueOf(requireArguments().getString(ARG_KIND)!!)

    val viewModel: BetHistoryViewModel by lazy {
        val history = (requireContext().applicationContext as ApplicationLoader).couponFeature.component.draveNor
        ViewModelProvider(this, viewModelFactory { initializer { history.betHistoryViewModel(kind) } })[BetHistoryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.bet_history_title).setText(
            when (kind) {
                BetHistoryKind.BETS -> R.string.bet_history_bets
                BetHistoryKind.RESULTS -> R.string.bet_history_results
                BetHistoryKind.HISTORY -> R.string.bet_history_title
            }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { show(view, it) }
            }
        }
        viewModel.load()
    }

    private fun show(view: View, state: BetHistoryState) {
        val rows = view.requireViewById<LinearLayout>(R.id.bet_history_rows)
        val message = view.requireViewById<TextView>(R.id.bet_history_message)
        rows.removeAllViews()
        message.text = when (state) {
            BetHistoryState.Loading -> ""
            is BetHistoryState.Error -> state.message
            is BetHistoryState.Content -> {
                state.items.forEach { item ->
                    rows.addView(TextView(view.context).apply {
                        text = getString(
                            R.string.bet_history_row, item.betId,
                            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.date * 1000)),
                            item.couponType.name, item.betSum.toString(), item.currencySymbol, item.coefficientString, item.status.name,
                        )
                    })
                }
                if (state.items.isEmpty()) getString(R.string.bet_history_empty) else ""
            }
        }
    }

    companion object {
        private const val ARG_KIND = "kind"

        fun newInstance(kind: BetHistoryKind) = BetHistoryFragment().apply { arguments = bundleOf(ARG_KIND to kind.name) }
    }
}

/** A bet history screen listing what [kind] shows; only a logged-in user has one. */
class BetHistoryScreen(private val kind: BetHistoryKind) : AppScreen() {
    override val screenKey: String get() = "${BetHistoryScreen::class.java.name}.$kind"

    override fun createFragment(factory: FragmentFactory) = BetHistoryFragment.newInstance(kind)

    override fun needAuth(): Boolean = true
}
