/*
 * Shows a championship stage's rating table. Attach builds the stage table graph from the
 * arguments and injects the view model's factory. The view is built in code, with the message line
 * on top, then the retry button, then the team lines. Once the view exists, the fragment collects
 * the state while started and resets all three from each state; retry asks the view model to load
 * again.
 */
package org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.ui_common.viewmodel.core.ViewModelComponent
import viewmodel.RatingStageTableUiState
import viewmodel.RatingStageTableViewModel

/**
 * A championship stage's rating table: a line per team in rank order, the opened team's line selected; while it
 * loads, when the stage has no table and when it can't be read, a line says so (the error with a retry).
 */
class RatingStageTableFragment : Fragment() {
    /** Set by the stage table's graph (StageTableComponent.inject). */
    lateinit var viewModelFactory: ViewModelComponent<RatingStageTableViewModel>

    /**
     * The provider keeps the first view model in this fragment's store, so the component is asked
     * only when none is stored; the factory ignores modelClass and casts unchecked.
     */
    val viewModel: RatingStageTableViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.viewModel() as T
        })[RatingStageTableViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Throws without arguments, so newInstance must be used; missing longs read as 0 and a
        // missing team id as an empty string.
        val args = requireArguments()
        StatsComponent.from(context).stageTableComponent(
            TypeStageId(args.getLong(STAGE_ID)), args.getLong(SPORT_ID), args.getString(TEAM_ID).orEmpty(),
        ).inject(this)
        super.onAttach(context)
    }

    /** The teams' lines. */
    lateinit var rowsView: LinearLayout
        private set

    /** The loading, empty or error line. */
    lateinit var messageView: TextView
        private set

    lateinit var retryButton: Button
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        rowsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageView = TextView(context)
        retryButton = Button(context).apply {
            setText(R.string.line_up_retry)
            // A click may be the first read of the lazy view model, which then creates it.
            setOnClickListener { viewModel.load() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(messageView, retryButton, rowsView).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = rowsView
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    messageView.text = when (state) {
                        RatingStageTableUiState.Loading -> getString(R.string.cyber_page_loading)
                        RatingStageTableUiState.Empty -> getString(R.string.stage_table_empty)
                        RatingStageTableUiState.Error -> getString(R.string.data_retrieval_error)
                        is RatingStageTableUiState.Content -> ""
                    }
                    // Content hides the message line; Loading, Empty and Error show it.
                    messageView.visibility = if (state is RatingStageTableUiState.Content) View.GONE else View.VISIBLE
                    // Retry appears only for Error.
                    retryButton.visibility = if (state == RatingStageTableUiState.Error) View.VISIBLE else View.GONE
                    // Cleared on every state so earlier lines don't stay.
                    rows.removeAllViews()
                    if (state is RatingStageTableUiState.Content) state.rows.forEachIndexed { index, row ->
                        rows.addView(TextView(rows.context).apply {
                            // Place 1, name A, played 10, 7 wins, 3 losses, 21 points give "1. A
                            // 10  7-3  21".
                            text = "${row.place}. ${row.name}  ${row.played}  ${row.wins}-${row.losses}  ${row.points}"
                            // An out-of-range selected index marks no line.
                            isSelected = index == state.selected
                        })
                    }
                }
            }
        }
    }

    companion object {
        private const val STAGE_ID = "stage_id"
        private const val SPORT_ID = "sport_id"
        private const val TEAM_ID = "team_id"

        /** The table of stage [stageId] of sport [sportId], opened from team [teamId]. */
        fun newInstance(stageId: TypeStageId, sportId: Long, teamId: String) = RatingStageTableFragment().apply {
            // The stage is stored as its bare Long id, and onAttach wraps it back into
            // TypeStageId.
            arguments = bundleOf(STAGE_ID to stageId.id, SPORT_ID to sportId, TEAM_ID to teamId)
        }
    }
}
