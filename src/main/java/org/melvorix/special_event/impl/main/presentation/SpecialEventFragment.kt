package org.melvorix.special_event.impl.main.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A special event's page: its title, then a row a live game (championship, teams, score); while they load, when there are none and when they can't be read, a line of text says so. */
class SpecialEventFragment : Fragment(R.layout.fragment_special_event) {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    internal val viewModel: SpecialEventViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        StatsComponent.from(context).inject(this, requireArguments().getInt(ARG_EVENT_ID))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.special_event_title)
        val message = view.requireViewById<TextView>(R.id.special_event_message)
        val list = view.requireViewById<LinearLayout>(R.id.special_event_games)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                title.text = state.title
                list.removeAllViews()
                message.text = when (state) {
                    is SpecialEventViewModel.State.Loading -> getString(R.string.special_event_loading)
                    is SpecialEventViewModel.State.Empty -> getString(R.string.special_event_no_live_games)
                    is SpecialEventViewModel.State.Error -> getString(R.string.special_event_error)
                    is SpecialEventViewModel.State.Games -> ""
                }
                (state as? SpecialEventViewModel.State.Games)?.games?.forEach { game ->
                    list.addView(TextView(requireContext()).apply {
                        text = getString(R.string.special_event_game_row, game.champName, game.team1, game.team2, game.score)
                    })
                }
            }
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "event_id"

        /** The page of special event [eventId]. */
        fun newInstance(eventId: Int) = SpecialEventFragment().apply { arguments = bundleOf(ARG_EVENT_ID to eventId) }
    }
}
