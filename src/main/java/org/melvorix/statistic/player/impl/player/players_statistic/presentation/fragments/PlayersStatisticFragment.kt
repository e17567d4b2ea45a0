/*
 * Shows a game's players statistic by drawing whatever state the view model emits. Attach injects
 * the factory with the game id from the arguments. Once the view exists, the fragment collects the
 * state while started and rebuilds the team tabs, the sort selector and the table from scratch for
 * each state. Tab and selector clicks call back into the view model, which emits a new state that
 * is drawn the same way.
 */
package org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels.PlayersStatisticUiState
import org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels.PlayersStatisticViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A game's players statistic: a tab a team, the column selector and the chosen team's players as a table. */
class PlayersStatisticFragment : Fragment(R.layout.fragment_players_statistic) {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so the factory is first read here after onAttach has injected it.
     */
    val viewModel: PlayersStatisticViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // requireArguments throws when no arguments were set, so the fragment must be made through
        // newInstance; a missing game id reaches injection as an empty string.
        StatsComponent.from(context).inject(this, requireArguments().getString(ARG_GAME_ID).orEmpty())
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PlayersStatisticViewBinder(view)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the state flow replays its
            // latest value, so the screen is redrawn at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.progress.isVisible = state == PlayersStatisticUiState.Loading
                    binding.message.isVisible = state == PlayersStatisticUiState.Error || state is PlayersStatisticUiState.Empty
                    // The text is set even when the message is hidden; only Empty gets the empty
                    // text, every other state gets the error text.
                    binding.message.setText(if (state is PlayersStatisticUiState.Empty) R.string.players_statistic_empty else R.string.data_retrieval_error)
                    // Only Content and Empty carry tabs; Loading and Error clear the tab strip and
                    // select index 0.
                    binding.teamTabs.showItems(
                        (state as? PlayersStatisticUiState.Content)?.tabs ?: (state as? PlayersStatisticUiState.Empty)?.tabs.orEmpty(),
                        (state as? PlayersStatisticUiState.Content)?.selectedTab ?: (state as? PlayersStatisticUiState.Empty)?.selectedTab ?: 0,
                        viewModel::onTabSelected,
                    )
                    val content = state as? PlayersStatisticUiState.Content
                    // Only Content shows sort items; every other state empties the selector.
                    binding.sortSelector.showItems(content?.sorts.orEmpty(), content?.selectedSort ?: 0, viewModel::onSelectorSelected)
                    // Cleared on every state so that rows from the previous state don't pile up.
                    binding.table.removeAllViews()
                    // A header row with a blank corner cell comes first, then one row per player;
                    // columns [Goals, Shots] give "", Goals, Shots, then e.g. Name, 2, 5.
                    content?.panel?.let { panel ->
                        binding.table.addRow(listOf("") + panel.columns)
                        panel.rows.forEach { binding.table.addRow(listOf(it.title) + it.cells) }
                    }
                }
            }
        }
    }

    /** A clickable text an item, the selected one marked. */
    private fun LinearLayout.showItems(items: List<String>, selected: Int, onClick: (Int) -> Unit) {
        // Clearing first makes each call replace the items instead of adding to them.
        removeAllViews()
        items.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                // An out-of-range selected index marks no item.
                isSelected = index == selected
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { onClick(index) }
            })
        }
    }

    /**
     * Each cell gets width 0 and weight 1, so every cell takes an equal share of the row.
     */
    private fun LinearLayout.addRow(cells: List<String>) {
        addView(LinearLayout(context).apply {
            cells.forEach { cell ->
                addView(TextView(context).apply { text = cell }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        })
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        /**
         * Used in pixels, as setPadding takes pixels.
         */
        private const val PADDING = 16

        /** The players statistic screen of game [gameId]. */
        fun newInstance(gameId: String) = PlayersStatisticFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
