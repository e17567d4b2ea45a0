/*
 * Loads one game's classic screen and keeps it drawn. In onAttach it builds a per-screen graph
 * from the init params in its arguments, and both view models come from that graph. While the view
 * is started, each flow of the view models and the repository redraws one part of the layout:
 * toolbar, match info, content visibility, sub-games and markets, follow buttons. Each one-off
 * action is handled, then cleared. onStart and onStop resume and pause the toolbar and connection
 * work, and the screen component is released only when the fragment is removed. initParams reads
 * the bundle that newInstance writes, so the fragment needs those arguments.
 */
package org.melvorix.renbeno.classic.impl.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import gamemodels.MarketsStateModel
import gamemodels.SubGame
import java.util.UUID
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.classic.impl.presentation.models.GameScreenCardTabsType
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.MatchInfoContainerState
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.MatchInfoContainerView
import org.melvorix.renbeno.core.presentation.state.GameScenarioStateViewModelDelegate
import org.melvorix.renbeno.subgames.impl.presentation.SubGamesUiState
import org.melvorix.renbeno.subgames.impl.presentation.SubGamesViewModel
import uimodels.GameContentStateModel
import uimodels.GameScreenInitParams

/**
 * The classic sport game screen: toolbar, match info with its information/broadcast tabs, the
 * teams to follow, then the game's sub-games and markets, or its related games when its markets
 * can't be shown, or the notice while it moves to live.
 */
class RenbeNoClassicFragment : Fragment(R.layout.fragment_classic_game_screen) {

    /**
     * Read on first use. requireArguments throws if the fragment has no arguments, and the cast
     * fails if the key is missing.
     */
    private val initParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(GameScenarioStateViewModelDelegate.KEY_INIT_PARAMS) as GameScreenInitParams
    }
    /**
     * Set in onAttach, and reading it before then throws. Both view model factories read it only
     * when their view model is first used, which happens after attach.
     */
    lateinit var graph: RenbeNoGameComponent.GameGraph
        private set

    /**
     * The initializer runs on the first read of viewModel and gives the view model a
     * SavedStateHandle tied to this fragment's saved state.
     */
    val viewModel: RenbeNoClassicViewModel by viewModels {
        viewModelFactory { initializer { graph.classicViewModel(createSavedStateHandle(), initParams) } }
    }

    private val subGamesViewModel: SubGamesViewModel by viewModels {
        viewModelFactory { initializer { graph.subGamesViewModel() } }
    }

    /**
     * The graph is keyed by initParams.screenKey, which newInstance builds from the game id and a
     * random UUID.
     */
    override fun onAttach(context: Context) {
        graph = RenbeNoGameComponent.from(context).game(
            initParams.screenKey,
            RenbeNoAdvancedScreenParams(initParams.gameId, initParams.sportId, initParams.subGameId, initParams.live),
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is the match info's listener, so information and broadcast tab taps go
        // straight to it.
        val matchInfo = view.requireViewById<MatchInfoContainerView>(R.id.classic_game_match_info)
        matchInfo.matchInfoListener = viewModel
        // A long press expands the match info, and a Back action sets it to NORMAL again.
        matchInfo.setOnLongClickListener {
            viewModel.setMatchInfoState(MatchInfoContainerState.EXPANDED)
            true
        }
        view.requireViewById<Button>(R.id.classic_game_menu).setOnClickListener { viewModel.onToolbarMenuClicked() }
        // repeatOnLifecycle cancels every collector below when the view stops and starts them
        // again at STARTED, so each flow's current value is drawn again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.progressFlow().collect { view.requireViewById<View>(R.id.classic_game_progress).isVisible = it } }
                launch { viewModel.toolbarStateFlow().collect {
                    view.requireViewById<TextView>(R.id.classic_game_title).text = it.title
                    view.requireViewById<Button>(R.id.classic_game_menu).isEnabled = it.menuEnabled
                } }
                launch { viewModel.gameInfoFlow().collect(matchInfo::setInfo) }
                launch { viewModel.cardTabsStateFlow().collect(matchInfo::setTabs) }
                launch { viewModel.gameVideoFlow().collect(matchInfo::setVideo) }
                launch { viewModel.gameContentFlow().collect { renderContent(view, it) } }
                launch { viewModel.viewActionsFlow().collect { handle(view, it) } }
                launch { subGamesViewModel.uiState.collect { renderMarkets(view, it) } }
                // combine emits only after both flows have a value, then on each change of either
                // one. The favourite teams are reduced to their team ids for renderFollow.
                launch {
                    graph.repository.details.combine(graph.followedTeams()) { details, favorites -> details to favorites.map { it.teamId } }
                        .collect { (details, favorites) -> renderFollow(view, details, favorites) }
                }
            }
        }
        // Runs once, after the root view is first laid out, with its measured height and width.
        view.doOnLayout { viewModel.updateBackgroundSize(it.height, it.width) }
    }

    /**
     * Turns the toolbar's running flag back on and starts watching the connection each time the
     * fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onToolbarReset()
        viewModel.observeConnection()
    }

    /**
     * Pauses the toolbar and cancels the connection and game jobs before the fragment stops.
     */
    override fun onStop() {
        viewModel.onToolbarPaused()
        viewModel.cancelConnectionJob()
        viewModel.cancelGameJobs()
        super.onStop()
    }

    override fun onDestroy() {
        // isRemoving is false when the fragment is destroyed for a configuration change, so the
        // screen component is released only when the screen is really removed.
        if (isRemoving) viewModel.releaseScreenComponent()
        super.onDestroy()
    }

    /**
     * The stub wins over the markets. With showStub true and showBetting true, the stub shows and
     * the markets block stays hidden.
     */
    private fun renderContent(view: View, content: GameContentStateModel) {
        view.requireViewById<View>(R.id.classic_game_stub).isVisible = content.showStub
        view.requireViewById<View>(R.id.classic_game_markets_block).isVisible = content.showBetting && !content.showStub
    }

    /**
     * Empty returns early, so it alone skips resetViewAction.
     */
    private fun handle(view: View, action: GameViewAction) {
        when (action) {
            GameViewAction.Empty -> return
            GameViewAction.Back -> viewModel.setMatchInfoState(MatchInfoContainerState.NORMAL)
            is GameViewAction.Fullscreen -> view.requireViewById<View>(R.id.classic_game_related).isVisible = false
            is GameViewAction.Related -> {
                view.requireViewById<View>(R.id.classic_game_related).isVisible = true
                // The related screen must be a FragmentScreen for the cast to succeed. replace
                // swaps out any related fragment already in the container.
                val screen = graph.relatedScreenFactory.getRelatedScreen(action.params) as FragmentScreen
                childFragmentManager.beginTransaction()
                    .replace(R.id.classic_game_related, screen.createFragment(childFragmentManager.fragmentFactory))
                    .commit()
            }
            is GameViewAction.OpenGame -> RenbeNoGameComponent.from(requireContext()).openGame(
                RenbeNoAdvancedScreenParams(action.gameId, initParams.sportId, action.gameId, live = true),
            )
            is GameViewAction.Error -> view.requireViewById<TextView>(R.id.classic_game_error).apply {
                isVisible = true
                setText(action.messageId)
            }
            is GameViewAction.Stadium -> Unit
        }
        // Tells the view model the action was handled. This runs for every action except Empty,
        // including Stadium, which is otherwise ignored here.
        viewModel.resetViewAction()
    }

    /**
     * Each emission clears both rows and rebuilds them in full. The button whose id equals
     * selectedId is marked as selected.
     */
    private fun renderMarkets(view: View, state: SubGamesUiState) {
        val row = view.requireViewById<LinearLayout>(R.id.classic_game_sub_games)
        row.removeAllViews()
        state.subGames.forEach { subGame ->
            row.addView(Button(requireContext()).apply {
                // Insight sub-games get a localized title instead of their own title.
                text = if (subGame is SubGame.Insight) getString(R.string.game_sub_game_insights) else subGame.title
                isSelected = subGame.id == state.selectedId
                setOnClickListener { subGamesViewModel.onSubGameClick(subGame.id) }
            })
        }
        val markets = view.requireViewById<LinearLayout>(R.id.classic_game_markets)
        markets.removeAllViews()
        (state.markets as? MarketsStateModel.Content)?.markets?.forEach { market ->
            markets.addView(TextView(requireContext()).apply {
                // Each row shows the market's name and its coefficient as text, formatted by the
                // string resource.
                text = getString(R.string.game_market, market.name, market.coef.toString())
                // A tap opens the bet screen for the market, and a long press adds it to the
                // coupon. Returning true consumes the long press.
                setOnClickListener { graph.openMakeBet(market) }
                setOnLongClickListener { graph.addToCoupon(market); true }
            })
        }
    }

    /** A follow / unfollow button for each team of the game. */
    private fun renderFollow(view: View, details: gamemodels.GameDetailsModel?, favorites: List<Long>) {
        // The row is cleared before the null check, so it stays empty until the details arrive.
        val row = view.requireViewById<LinearLayout>(R.id.classic_game_follow)
        row.removeAllViews()
        details ?: return
        // followed is captured when the button is drawn, so a tap asks for the opposite state. The
        // button changes only when the favourites flow emits again.
        listOf(details.teamOneId to details.teamOneName, details.teamTwoId to details.teamTwoName).forEach { (id, name) ->
            val followed = id in favorites
            row.addView(Button(requireContext()).apply {
                text = getString(if (followed) R.string.classic_game_unfollow else R.string.classic_game_follow, name)
                setOnClickListener { viewModel.onFavoriteStateChange(id, !followed) }
            })
        }
    }

    companion object {
        /**
         * The screen key is unique per instance because of the UUID. The card tabs start on
         * INFORMATION.
         */
        fun newInstance(params: RenbeNoAdvancedScreenParams) = RenbeNoClassicFragment().apply {
            arguments = bundleOf(
                GameScenarioStateViewModelDelegate.KEY_INIT_PARAMS to GameScreenInitParams(
                    params.gameId, params.sportId, params.subGameId, params.live,
                    "classic_game_${params.gameId}_${UUID.randomUUID()}", GameScreenCardTabsType.INFORMATION,
                ),
            )
        }
    }
}
