/*
 * Shows one team's line-up in a game as plain text rows. On attach it injects itself through
 * LineUpComponent with the game and team ids from its arguments, which fills the view model
 * factory. Once the view exists, it collects the view model's state while the view is at least
 * started and redraws the whole screen for each state. The retry button only calls the view
 * model's load, and each render rebuilds the list of rows from scratch.
 */
package org.melvorix.statistic.lineup.presentation

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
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
import lineupmodel.LineUpPlayer
import org.example.client.R
import org.melvorix.statistic.lineup.di.LineUpComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** One team's line-up in a game: its starting players, then its substitutes. */
class LineupTeamFragment : Fragment(R.layout.fragment_line_up) {

    /** Set by [LineupTeamFragmentMembersInjector] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate is lazy and reads the factory on first access only. The view model must not be
     * touched before onAttach has run the injection, or the lateinit read throws.
     */
    val viewModel: LineUpTeamViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. A missing game id becomes an empty string and a
        // missing team id reads as 0; the arguments bundle itself must exist, which newInstance
        // ensures.
        LineUpComponent.from(context).inject(
            this,
            requireArguments().getString(ARG_GAME_ID).orEmpty(),
            requireArguments().getLong(ARG_TEAM_ID),
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.line_up_retry).setOnClickListener { viewModel.load() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the state flow then hands
            // back its current value, so the screen is redrawn from it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(view, it) }
            }
        }
    }

    private fun render(view: View, state: LineUpTeamUiState) {
        val lines = view.requireViewById<LinearLayout>(R.id.line_up_teams)
        val message = view.requireViewById<TextView>(R.id.line_up_message)
        val retry = view.requireViewById<Button>(R.id.line_up_retry)
        view.requireViewById<View>(R.id.line_up_progress).isVisible = state is LineUpTeamUiState.Loading
        view.requireViewById<View>(R.id.line_up_content).isVisible = state is LineUpTeamUiState.Content
        view.requireViewById<View>(R.id.line_up_message_view).isVisible =
            state is LineUpTeamUiState.Empty || state is LineUpTeamUiState.Error
        retry.isVisible = state is LineUpTeamUiState.Error
        // Cleared on every render so rows are never appended twice; the loading, empty and error
        // states leave the list empty.
        lines.removeAllViews()
        when (state) {
            is LineUpTeamUiState.Content -> {
                val team = state.team
                // Title row: a team with formation "4-4-2" gets the formatted title of name and
                // formation, while an empty formation shows the name alone.
                lines.addView(line(if (team.formation.isEmpty()) team.teamName else getString(R.string.line_up_team_title, team.teamName, team.formation), bold = true))
                team.players.filterNot { it.substitute }.forEach { lines.addView(line(playerLine(it))) }
                val substitutes = team.players.filter { it.substitute }
                // The substitutes heading appears only when at least one substitute exists.
                if (substitutes.isNotEmpty()) lines.addView(line(getString(R.string.line_up_substitutes), bold = true))
                substitutes.forEach { lines.addView(line(playerLine(it))) }
            }
            LineUpTeamUiState.Empty -> message.setText(R.string.line_up_empty)
            LineUpTeamUiState.Error -> {
                message.setText(R.string.data_retrieval_error)
                retry.setText(R.string.line_up_retry)
            }
            LineUpTeamUiState.Loading -> Unit
        }
    }

    private fun playerLine(player: LineUpPlayer) = getString(
        R.string.line_up_player, player.number, player.name,
        LineUpComponent.from(requireContext()).resourceProvider.positionName(player.position),
    )

    /**
     * Bold keeps the view's current typeface and only adds the bold style.
     */
    private fun line(text: String, bold: Boolean = false) = TextView(requireContext()).apply {
        this.text = text
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_TEAM_ID = "team_id"

        /** The screen of team [teamId]'s line-up in game [gameId]. */
        fun newInstance(gameId: String, teamId: Long) = LineupTeamFragment().apply {
            arguments = bundleOf(ARG_GAME_ID to gameId, ARG_TEAM_ID to teamId)
        }
    }
}
