/*
 * Builds the graph screen in code and redraws it from the view model's state. onAttach has the
 * component install the view-model factory, which must happen before the view model is first read
 * in onCreateView. onCreateView makes one text per tab, the message text, the retry button and the
 * graph view, all in one vertical layout. onViewCreated collects uiState while the view is
 * started, and show() applies each state to those views. Tab clicks and the retry button call back
 * into the view model, and the view model answers with new states.
 */
package org.melvorix.cyber.game.core.presentation.graph.screen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.cyber.game.core.presentation.graph.di.CyberGraphComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A cyber game's graphs screen: the graph tabs, then the chosen graph, its empty text or the error with a retry. */
class CyberGraphFragment : Fragment() {

    /** Set by [CyberGraphComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is only read on first access, which happens in onCreateView, so the injection in
     * onAttach has to run first or the lateinit read throws.
     */
    val viewModel: CyberGraphViewModel by viewModels { viewModelFactory }

    /** The graph drawing. */
    lateinit var graphView: CyberGraphView
        private set

    /** The empty or error text. */
    lateinit var messageView: TextView
        private set

    /**
     * One text per entry of viewModel.tabs, in the same order; show() matches them by index, so
     * both lists must keep the same length.
     */
    private lateinit var tabViews: List<TextView>
    private lateinit var retryButton: Button

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the factory is set before anything can create the view
        // model. requireArguments throws when the fragment was not made by newInstance.
        CyberGraphComponent.from(context).inject(this, requireArguments().getLong(ARG_GAME_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The graph's height; each tab text's padding is a sixteenth of it. For example, with a
        // 100px dimension the height is 200 and the padding is 200 / 16 = 12 (integer division).
        val height = resources.getDimensionPixelSize(R.dimen.size_100) * 2
        tabViews = viewModel.tabs.map { tab ->
            TextView(context).apply {
                setText(tab.title)
                setTextColor(Color.WHITE)
                setPadding(height / 16, height / 16, height / 16, height / 16)
                // The view model ignores ids that are not in its tabs; otherwise it cancels any
                // running load and starts this tab's load.
                setOnClickListener { viewModel.onTabClick(tab.tabId) }
            }
        }
        graphView = CyberGraphView(context)
        messageView = TextView(context).apply { setTextColor(Color.WHITE) }
        retryButton = Button(context).apply {
            setText(R.string.line_up_retry)
            // load() with no argument reloads the tab of the current state, which here is the one
            // that failed.
            setOnClickListener { viewModel.load() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
            // A LinearLayout is horizontal by default, so the tabs sit in one row.
            addView(LinearLayout(context).apply { tabViews.forEach(::addView) })
            addView(messageView)
            addView(retryButton)
            addView(graphView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return. Because the StateFlow
            // hands back its latest state right away, the screen is redrawn from the current
            // state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::show)
            }
        }
    }

    private fun show(state: CyberGraphUiState) {
        tabViews.forEachIndexed { index, tabView -> tabView.isSelected = viewModel.tabs[index].tabId == state.tab.tabId }
        graphView.visibility = if (state is CyberGraphUiState.Content) View.VISIBLE else View.GONE
        retryButton.visibility = if (state is CyberGraphUiState.Error) View.VISIBLE else View.GONE
        // Loading and Content clear the text.
        messageView.text = when (state) {
            is CyberGraphUiState.Empty -> getString(R.string.cyber_graph_empty)
            is CyberGraphUiState.Error -> getString(R.string.data_retrieval_error)
            else -> ""
        }
        // The graph view is only updated for Content, so while hidden it keeps its previous
        // points.
        if (state is CyberGraphUiState.Content) graphView.setGraph(state.points, state.graphType, state.stepValue)
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"

        /** The graphs screen of cyber game [gameId]. */
        fun newInstance(gameId: Long) = CyberGraphFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
