/*
 * Builds the round statistic screen in code and rebuilds its rows on every state. onAttach has the
 * component install the view-model factory before the view model is read. onCreateView puts the
 * message, the retry button and the rows container into a ScrollView. show() hides or fills these
 * views, then redraws the rows in a fixed order: the content items, the summary and the map's
 * rows. Each row is a horizontal line of equal-width texts made by addRow.
 */
package org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model.RoundStatImageItemColorType
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import rainbow.statistic.ui.RoundStatCell
import rainbow.statistic.ui.RoundStatCellContent
import rainbow.statistic.ui.RoundStatHeaderItem
import rainbow.statistic.ui.RoundStatisticModel

/**
 * A Rainbow Six game's round statistic: the header, the teams' titles and a row a round (icons by
 * how the round was won, the round number in the winner's colour), then the map's summary; the empty
 * text or the error with a retry.
 */
class RainbowRoundsFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first read, after onAttach has injected the factory.
     */
    val viewModel: RainbowRoundsViewModel by viewModels { viewModelFactory }

    /** The shown rows, one horizontal row of texts each. */
    lateinit var rowsView: LinearLayout
        private set

    /** The empty or error text. */
    lateinit var messageView: TextView
        private set

    private lateinit var retryButton: Button

    override fun onAttach(context: Context) {
        // The game id comes from the arguments set by newInstance; injection runs before
        // super.onAttach.
        StatsComponent.from(context).inject(this, requireArguments().getLong(ARG_GAME_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Each child is one row built by addRow.
        rowsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageView = TextView(context).apply { setTextColor(Color.WHITE) }
        retryButton = Button(context).apply {
            setText(R.string.line_up_retry)
            // load() with no argument reloads the same game.
            setOnClickListener { viewModel.load() }
        }
        // A ScrollView holds a single child, so the three views share one vertical layout inside
        // it.
        return ScrollView(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.stats_background))
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(messageView)
                addView(retryButton)
                addView(rowsView)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // While the view is started, each state, including the latest one on restart, is
            // passed to show().
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::show)
            }
        }
    }

    private fun show(state: RainbowRoundsUiState) {
        retryButton.visibility = if (state is RainbowRoundsUiState.Error) View.VISIBLE else View.GONE
        messageView.text = when (state) {
            // Loading and Content clear the text.
            RainbowRoundsUiState.Empty -> getString(R.string.synthetic_statistic_empty)
            RainbowRoundsUiState.Error -> getString(R.string.data_retrieval_error)
            else -> ""
        }
        // Every state is drawn from scratch, so a re-emitted state does not add its rows twice.
        rowsView.removeAllViews()
        // Non-content states leave the rows empty.
        if (state !is RainbowRoundsUiState.Content) return
        // A header becomes a single cell. A RoundStatisticModel becomes a title row with an empty
        // middle cell, then one three-cell row per round. The when has no else, so items of any
        // other type are skipped.
        state.items.forEach { item ->
            when (item) {
                is RoundStatHeaderItem -> addRow(listOf(getString(item.title) to Color.WHITE))
                is RoundStatisticModel -> {
                    addRow(listOf(item.firstTeamTitle to Color.WHITE, "" to Color.WHITE, item.secondTeamTitle to Color.WHITE))
                    item.items.forEach { row -> addRow(listOf(row.firstCell, row.keyCell, row.secondCell).map(::cellText)) }
                }
            }
        }
        // Each summary line shows its title in white and its value in the value's own colour.
        state.summary.forEach { addRow(listOf(it.title to Color.WHITE, it.value to color(it.valueTextColor))) }
        state.rows.forEach { row ->
            addRow(listOf(row.firstValue, row.firstTimeValue, row.desc, row.descValue, row.secondTimeValue, row.secondValue).map { it to Color.WHITE })
            // Colours the row that addRow has just appended, which is the last child of rowsView.
            rowsView.getChildAt(rowsView.childCount - 1).setBackgroundColor(color(row.background))
        }
    }

    /** A cell's text (its icon's name, its number, or nothing) in its side's colour. */
    private fun cellText(cell: RoundStatCell): Pair<String, Int> = when (val content = cell.content) {
        is RoundStatCellContent.Image -> content.imageType.name.lowercase() to sideColor(content.colorType)
        is RoundStatCellContent.Text -> content.value to sideColor(content.type)
        // Images show their type's name in lower case, and texts show their value; both take the
        // colour of their side.
        RoundStatCellContent.Empty -> "" to Color.WHITE
    }

    /**
     * The two sides take the screen's attack and defend colours; DEFAULT stays white.
     */
    private fun sideColor(type: RoundStatImageItemColorType): Int = when (type) {
        RoundStatImageItemColorType.ATTACK -> color(R.color.stats_attack)
        RoundStatImageItemColorType.DEFEND -> color(R.color.stats_defend)
        RoundStatImageItemColorType.DEFAULT -> Color.WHITE
    }

    /**
     * requireContext throws if the fragment is not attached, so this can only be called while
     * attached.
     */
    private fun color(id: Int) = ContextCompat.getColor(requireContext(), id)

    /**
     * Each cell has zero width and weight 1, so the cells share the row equally; with three cells
     * each takes a third.
     */
    private fun addRow(cells: List<Pair<String, Int>>) {
        rowsView.addView(LinearLayout(requireContext()).apply {
            cells.forEach { (text, color) ->
                addView(TextView(context).apply {
                    this.text = text
                    setTextColor(color)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        })
    }

    companion object {
        /**
         * This key must match between newInstance and onAttach.
         */
        private const val ARG_GAME_ID = "game_id"

        /** The round statistic screen of Rainbow Six game [gameId]. */
        fun newInstance(gameId: Long) = RainbowRoundsFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
