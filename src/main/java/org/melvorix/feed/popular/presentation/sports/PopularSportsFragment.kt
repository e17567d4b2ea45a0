/*
 * Draws the sport tab from the view model's uiState: one RecyclerView whose first item is the
 * filter row and the rest the sports' rows, each drawn by its own adapter delegate, and a plain
 * layout of game rows below. The view model factory comes from the feed component in onAttach,
 * before any read of viewModel. State is collected only while the view is at least STARTED, and
 * the current state is drawn again on each return.
 */
package org.melvorix.feed.popular.presentation.sports

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.remoteconfig.domain.models.PopularTabType
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import recycler.DiffableItem
import scroll.NestedRecyclerViewScrollKeeper

/** The popular feed's sport tab: the sport row on top, then a row a sport, the chosen sport's top line games below. */
class PopularSportsFragment : Fragment(R.layout.fragment_popular_sports) {

    /** Set by the feed's component before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read lazily on first access; touching it before inject throws
     * UninitializedPropertyAccessException from the lateinit factory.
     */
    val viewModel: PopularSportsViewModel by viewModels { viewModelFactory }

    private val scrollKeeper = NestedRecyclerViewScrollKeeper()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the factory is set before anything can read the view
        // model.
        PopularFeedComponent.from(context).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ListDelegationAdapter<List<DiffableItem>>(
            horizontalSportFiltersDSDelegate(viewModel, scrollKeeper, PopularTabType.SPORT, PopularSportsViewModel.SCREEN_NAME),
            renbeNoAdapterDelegate(viewModel, PopularSportsViewModel.SCREEN_NAME, PopularTabType.SPORT),
        )
        view.requireViewById<RecyclerView>(R.id.popular_sports_filters).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    adapter.items = listOf(state.filters) + state.sports
                    // The whole list is redrawn on every state, since the items are replaced
                    // without a diff.
                    adapter.notifyDataSetChanged()
                    renderGames(view, state.games)
                }
            }
        }
    }

    /**
     * Rebuilds the games part on each call. The progress shows only for Loading and the message
     * only for Empty or Error. A Content state adds one clickable row per game after the old rows
     * are removed.
     */
    private fun renderGames(view: View, state: GamesState) {
        val games = view.requireViewById<LinearLayout>(R.id.popular_sports_games)
        val message = view.requireViewById<TextView>(R.id.popular_sports_message)
        view.requireViewById<View>(R.id.popular_sports_progress).isVisible = state is GamesState.Loading
        games.removeAllViews()
        message.isVisible = state is GamesState.Empty || state is GamesState.Error
        when (state) {
            is GamesState.Content -> state.games.forEach { game ->
                games.addView(TextView(requireContext()).apply {
                    text = getString(R.string.popular_top_line_game, game.champName, game.teamOne, game.teamTwo)
                    setOnClickListener { viewModel.onGameClick(game) }
                })
            }
            GamesState.Empty -> message.setText(R.string.popular_no_top_games)
            GamesState.Error -> message.setText(R.string.data_retrieval_error)
            GamesState.Loading -> Unit
        }
    }
}
