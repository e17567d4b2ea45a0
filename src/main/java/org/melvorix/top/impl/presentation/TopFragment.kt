/*
 * Draws the top section in code, with no layout file, and feeds it from TopViewModel. The sports
 * flow becomes a row of buttons headed by an all-sports button, and a click sends that button's
 * sport id back to the view model, which reloads. The state flow sets the message text and refills
 * the live and line lists. The views are created in onCreateView and only filled by the collectors
 * started in onViewCreated.
 */
package org.melvorix.top.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import yo.LiveGameModel

/**
 * The popular page's top section: a row of sports (all of them first) over the top games of the
 * sport chosen, the live ones and those in line apart; a text while they load or when they can't be read.
 */
class TopFragment : Fragment() {

    /**
     * Built through the application component's topViewModelFactory with a SavedStateHandle from
     * createSavedStateHandle, which is where TopViewModel keeps the chosen sport; the casts throw
     * if the application or its component is of another type.
     */
    val viewModel: TopViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).topViewModelFactory.createViewModel(createSavedStateHandle())
            }
        }
    }

    /**
     * Assigned in onCreateView; reading any of these four views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportsView: LinearLayout
        private set
    lateinit var messageView: TextView
        private set
    lateinit var liveView: LinearLayout
        private set
    lateinit var lineView: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        sportsView = LinearLayout(context)
        messageView = TextView(context)
        liveView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        lineView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.top_title) })
            addView(HorizontalScrollView(context).apply { addView(sportsView) })
            addView(messageView)
            addView(TextView(context).apply { setText(R.string.top_live) })
            addView(liveView)
            addView(TextView(context).apply { setText(R.string.top_line) })
            addView(lineView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view falls below STARTED and start again on return.
            // The sports collector runs in its own child launch because collecting a StateFlow
            // never completes, so state is collected beside it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emission rebuilds the buttons; the leading one carries a null id,
                    // which onSportSelected reads as all sports.
                    viewModel.sports.collect { sports ->
                        sportsView.removeAllViews()
                        (listOf(null to getString(R.string.top_all_sports)) + sports.map { it.id to it.title }).forEach { (id, name) ->
                            sportsView.addView(Button(requireContext()).apply {
                                text = name
                                setOnClickListener { viewModel.onSportSelected(id) }
                            })
                        }
                    }
                }
                viewModel.state.collect(::show)
            }
        }
    }

    private fun show(state: TopViewModel.State) {
        messageView.text = when (state) {
            TopViewModel.State.Loading -> getString(R.string.top_loading)
            TopViewModel.State.Error -> getString(R.string.data_retrieval_error)
            is TopViewModel.State.Content -> ""
        }
        // Loading and Error give a null content, so both lists are emptied instead of keeping the
        // previous games on screen.
        val content = state as? TopViewModel.State.Content
        rows(liveView, content?.live.orEmpty())
        rows(lineView, content?.line.orEmpty())
    }

    private fun rows(list: LinearLayout, games: List<LiveGameModel>) {
        list.removeAllViews()
        games.forEach { game ->
            list.addView(TextView(requireContext()).apply {
                text = getString(R.string.popular_top_line_game, game.champName, game.teamOne, game.teamTwo)
            })
        }
    }
}
