/*
 * Shows a cricket game's innings as a row of tab buttons, with the chosen inning's page in a child
 * fragment beneath. The view model loads the innings once through the repository, which also
 * stores them in the local data source. Each page reads its overs from that source, not from this
 * screen's state. Every state change rebuilds the tabs but swaps the page only when the chosen
 * inning changes. Tab clicks update the selected index in the view model, and the new state comes
 * back through render.
 */
package org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.match_progress.match_progress_cricket.data.CricketInning
import org.melvorix.statistic.match_progress.match_progress_cricket.data.MatchProgressCricketRepository
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.Router

/** A cricket game's match progress: a tab an inning (team, runs/wickets, overs), the chosen inning's overs below. */
class MatchProgressCricketFragment : Fragment(R.layout.fragment_match_progress_cricket) {

    /** Set by the screen's component before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read with the injected factory, so it must not be read before onAttach.
     */
    val viewModel: MatchProgressCricketViewModel by viewModels { viewModelFactory }

    /**
     * These read the arguments on every access; absent values come back as an empty string or 0.
     */
    val gameId: String get() = requireArguments().getString(ARG_GAME_ID).orEmpty()
    val sportId: Long get() = requireArguments().getLong(ARG_SPORT_ID)
    val matchProgressId: Int get() = requireArguments().getInt(ARG_MATCH_PROGRESS_ID)

    /**
     * The three arguments select the component, so newInstance must have set them before attach.
     */
    override fun onAttach(context: Context) {
        StatsComponent.from(context).matchProgressCricketComponent(gameId, sportId, matchProgressId).injectFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.cricket_back).setOnClickListener { viewModel.onBackClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and restarts on each start. The
            // StateFlow then hands over its current state, so the screen is redrawn at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(view, it) }
            }
        }
    }

    private fun render(view: View, state: MatchProgressCricketUiState) {
        val tabs = view.requireViewById<LinearLayout>(R.id.cricket_tabs)
        val message = view.requireViewById<TextView>(R.id.cricket_message)
        // The tabs are cleared first so each render builds exactly one button per inning.
        tabs.removeAllViews()
        message.isVisible = state !is MatchProgressCricketUiState.Content
        when (state) {
            MatchProgressCricketUiState.Loading -> message.setText(R.string.cricket_loading)
            MatchProgressCricketUiState.Empty -> message.setText(R.string.cricket_no_progress)
            MatchProgressCricketUiState.Error -> message.setText(R.string.data_retrieval_error)
            is MatchProgressCricketUiState.Content -> {
                // A tab's index is its inning's position from 0, the same index that onTabClick
                // stores and the page fragment receives.
                state.innings.forEachIndexed { index, inning ->
                    tabs.addView(Button(requireContext()).apply {
                        text = getString(R.string.cricket_inning, inning.team, inning.runs, inning.wickets, inning.oversBowled)
                        isSelected = index == state.selected
                        setOnClickListener { viewModel.onTabClick(index) }
                    })
                }
                // The tag names the selected inning, so a render with the same selection finds the
                // page and leaves it alone. Choosing inning 1 after inning 0 finds no "inning_1"
                // and replaces the "inning_0" page.
                val tag = "inning_${state.selected}"
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    childFragmentManager.commit {
                        replace(R.id.cricket_page, MatchProgressCricketPagerItemFragment.newInstance(gameId, sportId, matchProgressId, state.selected), tag)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SPORT_ID = "sport_id"
        private const val ARG_MATCH_PROGRESS_ID = "match_progress_id"

        /** The match progress of game [gameId] of sport [sportId], inning [matchProgressId] (from 1) shown first. */
        fun newInstance(gameId: String, sportId: Long, matchProgressId: Int) = MatchProgressCricketFragment().apply {
            arguments = bundleOf(ARG_GAME_ID to gameId, ARG_SPORT_ID to sportId, ARG_MATCH_PROGRESS_ID to matchProgressId)
        }
    }
}

/** What the match progress screen shows. */
sealed interface MatchProgressCricketUiState {
    /**
     * The state from creation until the single load finishes.
     */
    data object Loading : MatchProgressCricketUiState
    data object Empty : MatchProgressCricketUiState
    data object Error : MatchProgressCricketUiState
    /**
     * selected is a 0-based index into innings; the load always sets it within range.
     */
    data class Content(val innings: List<CricketInning>, val selected: Int) : MatchProgressCricketUiState
}

/** Loads game [gameId]'s innings once; inning [matchProgressId] (from 1, kept within the innings) is chosen first. */
class MatchProgressCricketViewModel(
    private val gameId: String,
    private val sportId: Long,
    private val matchProgressId: Int,
    private val repository: MatchProgressCricketRepository,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) : ViewModel() {
    /**
     * Only this view model writes the state, and the screen sees the read-only view.
     */
    private val state = MutableStateFlow<MatchProgressCricketUiState>(MatchProgressCricketUiState.Loading)
    val uiState: StateFlow<MatchProgressCricketUiState> = state.asStateFlow()

    /**
     * Runs once per view model, so a configuration change keeps the loaded innings rather than
     * loading them again.
     */
    init {
        viewModelScope.launch {
            state.value = try {
                val innings = repository.load(gameId, sportId)
                // No innings gives Empty. Otherwise the 1-based matchProgressId becomes an index
                // clamped to the innings: 0 gives 0, and 5 with two innings gives 1.
                if (innings.isEmpty()) MatchProgressCricketUiState.Empty
                else MatchProgressCricketUiState.Content(innings, (matchProgressId - 1).coerceIn(innings.indices))
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so that clearing the view model neither reports it nor
                // turns it into Error.
                throw cancelled
            } catch (error: Throwable) {
                // Any other failure goes to the error handler and is shown as Error.
                errorHandler.handleError(error)
                MatchProgressCricketUiState.Error
            }
        }
    }

    /**
     * Only Content takes the index, so a click during Loading, Empty or Error changes nothing. The
     * index is not range-checked here; the tabs send only indices of existing innings.
     */
    fun onTabClick(index: Int) = state.update { if (it is MatchProgressCricketUiState.Content) it.copy(selected = index) else it }

    fun onBackClick() = router.exit()
}
