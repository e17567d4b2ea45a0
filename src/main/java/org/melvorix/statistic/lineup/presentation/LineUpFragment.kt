/*
 * Shows a game's line-ups from its view model and rebuilds the list of team texts for every state
 * it receives. onAttach has the line-up component inject the view-model factory for the game and
 * team taken from the arguments, before anything reads viewModel. onViewCreated then collects the
 * state while the view is at least started. Each state switches the progress, content and message
 * views, and Content adds a bold team title, the starters, a bold substitutes heading when there
 * are any, and the substitutes.
 */
package org.melvorix.statistic.lineup.presentation

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import org.melvorix.statistic.lineup.di.LineUpComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The line-up screen of a game: each team's starting players, then its substitutes. */
class LineUpFragment : Fragment(R.layout.fragment_line_up) {

    /** Set by [LineUpFragmentMembersInjector] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LineUpViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // A missing game id becomes an empty string, and a missing team id reads as 0, which
        // newInstance treats as all teams.
        LineUpComponent.from(context).inject(
            this,
            requireArguments().getString(ARG_GAME_ID).orEmpty(),
            requireArguments().getLong(ARG_TEAM_ID),
        )
        // Injection runs before super.onAttach, so the factory is already set for anything the
        // superclass triggers.
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retry calls load() on the view model; render() shows the button only in the Error state.
        view.requireViewById<Button>(R.id.line_up_retry).setOnClickListener { viewModel.load() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(view, it) }
            }
        }
    }

    private fun render(view: View, state: LineUpUiState) {
        val teams = view.requireViewById<LinearLayout>(R.id.line_up_teams)
        val message = view.requireViewById<TextView>(R.id.line_up_message)
        val retry = view.requireViewById<Button>(R.id.line_up_retry)
        view.requireViewById<View>(R.id.line_up_progress).isVisible = state is LineUpUiState.Loading
        view.requireViewById<View>(R.id.line_up_content).isVisible = state is LineUpUiState.Content
        view.requireViewById<View>(R.id.line_up_message_view).isVisible = state is LineUpUiState.Empty || state is LineUpUiState.Error
        // All team lines are removed first, so each render starts from an empty list, and states
        // other than Content leave it empty.
        teams.removeAllViews()
        when (state) {
            is LineUpUiState.Content -> state.teams.forEach { team ->
                teams.addView(line(team.title, bold = true))
                team.starters.forEach { teams.addView(line(it)) }
                if (team.substitutes.isNotEmpty()) teams.addView(line(getString(R.string.line_up_substitutes), bold = true))
                team.substitutes.forEach { teams.addView(line(it)) }
            }
            is LineUpUiState.Empty -> {
                message.setText(state.config.messageRes)
                // Empty offers no retry; only its message is shown.
                retry.isVisible = false
            }
            is LineUpUiState.Error -> {
                message.setText(state.config.messageRes)
                retry.setText(state.config.buttonTextRes)
                retry.isVisible = true
            }
            // Loading needs nothing beyond the progress visibility set above.
            LineUpUiState.Loading -> Unit
        }
    }

    private fun line(text: String, bold: Boolean = false) = TextView(requireContext()).apply {
        this.text = text
        // Passing the current typeface keeps it and only adds bold.
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_TEAM_ID = "team_id"

        /** The screen of game [gameId]'s line-ups; with [teamId] above 0 that team's only. */
        fun newInstance(gameId: String, teamId: Long = 0L) = LineUpFragment().apply {
            // The game and team go into arguments so that onAttach can read them from there each
            // time it runs.
            arguments = bundleOf(ARG_GAME_ID to gameId, ARG_TEAM_ID to teamId)
        }
    }
}
