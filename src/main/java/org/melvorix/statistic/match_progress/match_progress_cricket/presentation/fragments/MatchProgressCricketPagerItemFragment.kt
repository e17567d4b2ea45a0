/*
 * Shows one inning's overs as a list of text rows, fed by the local data source that the
 * repository fills for the game. The page passes the parent's game, sport and progress arguments
 * to get its component, along with its own 0-based inning. It does no loading of its own, so the
 * list stays empty until the source holds the game, and whenever the inning is missing.
 */
package org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import datasource.MatchProgressCricketLocalDataSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.match_progress.match_progress_cricket.data.CricketOver
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** One inning's page of the match progress screen: a row an over (its balls, runs and wickets). */
class MatchProgressCricketPagerItemFragment : Fragment(R.layout.fragment_match_progress_cricket_page) {

    /** Set by the screen's component before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read, after onAttach has set the factory.
     */
    val viewModel: MatchProgressCricketPagerItemViewModel by viewModels { viewModelFactory }

    /** The page's inning, from 0. */
    val inning: Int get() = requireArguments().getInt(ARG_INNING)

    /**
     * These are the same three arguments the parent screen uses, so the component is built from
     * the same game, sport and progress values.
     */
    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        StatsComponent.from(context).matchProgressCricketComponent(
            arguments.getString(ARG_GAME_ID).orEmpty(), arguments.getLong(ARG_SPORT_ID), arguments.getInt(ARG_MATCH_PROGRESS_ID),
        ).injectPagerItemFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.cricket_overs)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission clears and rebuilds the list. An over with balls "1", "W", "4"
                // shows as "1 W 4" with 5 runs and 1 wicket, because a non-digit ball adds no
                // runs.
                viewModel.overs.collect { overs ->
                    list.removeAllViews()
                    overs.forEach { over ->
                        list.addView(TextView(requireContext()).apply {
                            text = getString(R.string.cricket_over, over.number, over.balls.joinToString(" "), over.runs, over.wickets)
                        })
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SPORT_ID = "sport_id"
        private const val ARG_MATCH_PROGRESS_ID = "match_progress_id"
        private const val ARG_INNING = "inning"

        /**
         * inning is 0-based and matches the parent's selected index.
         */
        fun newInstance(gameId: String, sportId: Long, matchProgressId: Int, inning: Int) = MatchProgressCricketPagerItemFragment().apply {
            arguments = bundleOf(ARG_GAME_ID to gameId, ARG_SPORT_ID to sportId, ARG_MATCH_PROGRESS_ID to matchProgressId, ARG_INNING to inning)
        }
    }
}

/** Inning [inning]'s overs of game [gameId], as the screen last loaded them. */
class MatchProgressCricketPagerItemViewModel(
    gameId: String,
    inning: Int,
    localDataSource: MatchProgressCricketLocalDataSource,
) : ViewModel() {
    /**
     * A null list for the game, or an inning index outside it, gives no overs. Eagerly starts
     * observing when the view model is made, with an empty list until the source's first emission.
     */
    val overs: StateFlow<List<CricketOver>> = localDataSource.observe(gameId)
        .map { it?.getOrNull(inning)?.overs.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
