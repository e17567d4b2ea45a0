/*
 * Shows one casino tournament and lets the user take part. Each emission of the view model's
 * tournament flow fills the name, the user's place line and the take-part button, and rebuilds the
 * table. The take-part flow fills a message line. Both flows are collected only while the fragment
 * is at least STARTED. The tournament id comes from the bundle that newInstance sets.
 */
package org.galtalin.aggregator.impl.tournaments.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import results.TakePartTournamentResult
import tournamentmodels.Tournament

/** A casino tournament's page: its name, the user's place, the lines of its table and the button to take part. */
class TournamentFragment : Fragment(R.layout.fragment_tournament) {
    /**
     * Set by the component's inject in onAttach, and reading it before that throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: TournamentViewModel by viewModels { viewModelFactory }

    /**
     * requireArguments throws if the fragment has no arguments, and a missing key reads as 0.
     */
    val tournamentId: Long get() = requireArguments().getLong(ARG_ID)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set before the view model is
        // first built.
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<Button>(view, R.id.tournament_take_part).setOnClickListener { viewModel.onTakePartClick() }
        // A null tournament, meaning nothing is loaded yet, leaves the views as they are.
        viewModel.tournament().observeWithLifecycle(this, Lifecycle.State.STARTED) { it?.let(::show) }
        // A null result, meaning no request has been made, sets the message to an empty string.
        viewModel.takePartResult().observeWithLifecycle(this, Lifecycle.State.STARTED) { result ->
            ViewCompat.requireViewById<TextView>(view, R.id.tournament_message).text = result?.let(::message).orEmpty()
        }
    }

    private fun show(tournament: Tournament) {
        val view = requireView()
        ViewCompat.requireViewById<TextView>(view, R.id.tournament_name).text = tournament.name
        val info = tournament.tournamentPersonalInfo
        ViewCompat.requireViewById<TextView>(view, R.id.tournament_place).text =
            if (info?.isParticipate == true) getString(R.string.tournament_place, info.position, info.score) else getString(R.string.tournament_not_taking_part)
        ViewCompat.requireViewById<Button>(view, R.id.tournament_take_part).visibility =
            if (info?.isParticipate == true) View.GONE else View.VISIBLE
        val table = ViewCompat.requireViewById<LinearLayout>(view, R.id.tournament_table)
        // The table is rebuilt on every emission, so the old lines are removed first or they would
        // repeat.
        table.removeAllViews()
        tournament.playerResults.forEach { line ->
            table.addView(TextView(view.context).apply { text = getString(R.string.tournament_line, line.place, line.userId, line.points) })
        }
    }

    /**
     * A server error shows the back end's own message, and every other kind maps to a fixed
     * string.
     */
    private fun message(result: TakePartTournamentResult): String = when (result) {
        TakePartTournamentResult.Success -> getString(R.string.tournament_take_part_success)
        // Both token cases lead to the same sign-in text.
        TakePartTournamentResult.Unauthorized, TakePartTournamentResult.NotValidRefreshToken -> getString(R.string.tournament_take_part_sign_in)
        TakePartTournamentResult.NotCrm -> getString(R.string.tournament_take_part_provider)
        is TakePartTournamentResult.ServerError -> result.message
        TakePartTournamentResult.Error -> getString(R.string.tournament_take_part_error)
    }

    companion object {
        private const val ARG_ID = "TOURNAMENT_ID"

        /**
         * Stores the id under ARG_ID, the key tournamentId reads.
         */
        fun newInstance(tournamentId: Long) = TournamentFragment().apply { arguments = Bundle().apply { putLong(ARG_ID, tournamentId) } }
    }
}
