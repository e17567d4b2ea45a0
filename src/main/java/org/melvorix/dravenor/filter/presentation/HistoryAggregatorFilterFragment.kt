/*
 * Draws the casino history filter from six view model flows and sends row and button taps back.
 * The view is a plain vertical LinearLayout built in code. Whenever any of the flows emits while
 * the view is STARTED, the combined flow fires. show() then rebuilds every row and button from the
 * flows' current values, not from the combined emission. The view model is created lazily from the
 * app's bet history graph, with the app's router.
 */
package org.melvorix.dravenor.filter.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.example.client.R
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The casino history's filter screen: a row for each game type and each bet type (the chosen ones
 * marked), then Apply (while the choice differs from the stored filter), Reset (while it filters
 * anything) and Back. Its view model comes from the app's bet history graph.
 */
class HistoryAggregatorFilterFragment : Fragment() {

    val viewModel: HistoryAggregatorFilterViewModel by lazy {
        val app = requireContext().applicationContext as ApplicationLoader
        val history = app.couponFeature.component.draveNor
        // The initializer runs only when the fragment's ViewModelStore holds no instance yet, so a
        // recreated view reuses the same view model.
        ViewModelProvider(this, viewModelFactory { initializer { history.historyAggregatorFilterViewModel(app.getRouter()) } })[HistoryAggregatorFilterViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The lambdas discard every value and serve only to turn a change in any of the
                // six flows into a redraw signal. combine emits nothing until each source has
                // produced at least one value.
                combine(viewModel.gameTypeListFlow(), viewModel.gameTypeFlow(), viewModel.betTypeListFlow(), viewModel.betTypeFlow()) { _, _, _, _ -> }
                    .combine(viewModel.applyEnabledFlow()) { _, _ -> }
                    .combine(viewModel.filterActiveFlow()) { _, _ -> }
                    .collect { show(view as LinearLayout) }
            }
        }
    }

    private fun show(layout: LinearLayout) {
        layout.removeAllViews()
        // A list that is not in its Content state counts as empty, so only the three buttons are
        // drawn.
        val gameTypes = (viewModel.gameTypeListFlow().value as? HistoryAggregatorFilterViewModel.GameTypeListState.Content)?.items.orEmpty()
        val betTypes = (viewModel.betTypeListFlow().value as? HistoryAggregatorFilterViewModel.BetTypeListState.Content)?.items.orEmpty()
        // A row is marked when its type equals the chosen one in the selection flow; taps on both
        // lists go to onItemClicked.
        gameTypes.forEach { item -> layout.addView(row(item.gameType.name, item.gameType == viewModel.gameTypeFlow().value.gameType) { viewModel.onItemClicked(item) }) }
        betTypes.forEach { item -> layout.addView(row(item.betType.name, item.betType == viewModel.betTypeFlow().value.betType) { viewModel.onItemClicked(item) }) }
        // Apply is enabled only while ApplyEnabledState says so; Reset follows FilterChangedState;
        // Back is always enabled.
        layout.addView(button(R.string.history_filter_apply, viewModel.applyEnabledFlow().value.isEnabled) { viewModel.onApplyClicked() })
        layout.addView(button(R.string.history_filter_reset, viewModel.filterActiveFlow().value.isChanged) { viewModel.onResetClicked() })
        layout.addView(button(R.string.history_filter_back, true) { viewModel.onBackClicked() })
    }

    /**
     * The name is formatted into one of two string resources, so whether a row is marked shows
     * only in its text.
     */
    private fun row(name: String, chosen: Boolean, onClick: () -> Unit) = TextView(requireContext()).apply {
        text = getString(if (chosen) R.string.history_filter_chosen else R.string.history_filter_choice, name)
        setOnClickListener { onClick() }
    }

    /**
     * text is a string resource id, which setText(Int) resolves.
     */
    private fun button(text: Int, enabled: Boolean, onClick: () -> Unit) = Button(requireContext()).apply {
        setText(text)
        isEnabled = enabled
        setOnClickListener { onClick() }
    }

    /** The casino history's filter screen; only a logged-in user has a history. */
    class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = HistoryAggregatorFilterFragment()

        override fun needAuth(): Boolean = true
    }
}
