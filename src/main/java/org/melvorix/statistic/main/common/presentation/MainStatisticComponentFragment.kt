/*
 * Draws a game's main statistic screen in Compose inside a plain fragment. On attach it is
 * injected by the statistic graph built for the game id in its arguments. The compose content then
 * collects two flows of the view model, the header state and the blocks state, and draws a
 * navigator bar, the header and, below it, either a loading skeleton, an error or empty message
 * with an optional button, or the blocks. Taps on the back arrow, the button and the team tabs go
 * to the view model, which updates those flows and so recomposes the screen.
 */
package org.melvorix.statistic.main.common.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import buttons.ButtonStyle
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dimens.AppDimens
import lastgame.model.LastGamesUiModel
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.main.common.presentation.last_games.LastGamesUiState
import org.melvorix.statistic.main.common.presentation.score_table.PeriodScoresComponent
import org.melvorix.statistic.main.common.presentation.score_table.ScoreTableUiState
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticContentUiModel
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUdfViewModel
import org.melvorix.statistic.main.common.presentation.viewmodel.MainStatisticUiState
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate.HeaderState
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import statistic.composable.DsNavigatorBar
import statistic.composable.ShimmerContentComposables
import statistic.composable.header.BottomDateLabel
import statistic.composable.header.LoadingStateComponent
import statistic.tabs.header.TeamComponent
import uistate.ComponentUiState

/** A game's main statistic screen: both teams' header above the game's statistic blocks. */
class MainStatisticComponentFragment : Fragment() {

    /** Set by the game's statistic graph (through [MainStatisticComponentFragmentMembersInjector]) before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    internal val viewModel: MainStatisticUdfViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // The graph is built for this game's id (an empty string when the argument is missing) and
        // must inject before super.onAttach so the factory is set before any view model read.
        StatsComponent.from(context).statisticComponent(requireArguments().getString(ARG_GAME_ID).orEmpty()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed and a new one is made on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both flows are state flows, so the first composition already draws their current
                // values.
                val header by viewModel.headerState.collectAsState()
                val state by viewModel.uiState.collectAsState()
                Column(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    DsNavigatorBar(onBackClick = viewModel::onBackClick, modifier = Modifier.fillMaxWidth())
                    // The header is drawn for every blocks state, so it can show loaded teams
                    // while the blocks still load or have failed.
                    Header(header)
                    when (val shown = state) {
                        // Loading shows four skeleton rows that can't be scrolled.
                        MainStatisticUiState.Loading -> LazyColumn(userScrollEnabled = false) {
                            items(4, itemContent = ShimmerContentComposables.shimmerLambda2)
                        }
                        is MainStatisticUiState.Error -> Lottie(shown.lottieConfig)
                        is MainStatisticUiState.Empty -> Lottie(shown.lottieConfig)
                        is MainStatisticUiState.Content -> Blocks(shown.mainStatistic)
                    }
                }
            }
        }

    /** The two teams, the score and the status line between them; a skeleton until the game has loaded. */
    @Composable
    private fun Header(state: HeaderState?) {
        when (state) {
            // Null means the header has not loaded yet, so a skeleton is drawn; the Empty header
            // draws nothing at all.
            null -> LoadingStateComponent(Modifier.fillMaxWidth())
            HeaderState.Empty -> Unit
            HeaderState.Error -> Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
            is HeaderState.Success -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                val header = state.headerModel
                Text(header.title, color = StaticColors.white)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Both teams take equal weight, so the score column keeps its own width in the
                    // middle.
                    TeamComponent(header.firstTeam, header, Alignment.BottomEnd, Modifier.weight(1f))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(header.score, color = StaticColors.white)
                        // The status line appears only when the header has one.
                        header.status?.let { BottomDateLabel(it) }
                    }
                    TeamComponent(header.secondTeam, header, Alignment.BottomStart, Modifier.weight(1f))
                }
            }
        }
    }

    /**
     * Draws the empty or error view from a config: its title and, when one is set, a single
     * button.
     */
    @Composable
    private fun Lottie(config: LottieEmptyConfig) {
        Column(Modifier.fillMaxWidth().padding(AppDimens.contentPadding), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(config.titleRes), color = StaticColors.white)
            // A button text resource of 0 means no button is drawn; otherwise a tap runs the
            // config's callback.
            if (config.buttonTextRes != 0) DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(config.buttonTextRes))), onButtonClick = config.onButtonClick)
        }
    }

    /** The block menu, the score table, then the team tabs' last and next games and the teams' meetings. */
    @Composable
    private fun Blocks(content: MainStatisticContentUiModel) {
        // The whole block column scrolls as one; blocks that aren't content draw nothing and take
        // no space.
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
                content.menuItems.forEach { item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(item.icon), null, Modifier.size(AppDimens.iconSize))
                        Text(stringResource(item.title), color = StaticColors.white)
                    }
                }
            }
            (content.scoreUiState as? ComponentUiState.Content<ScoreTableUiState>)?.let { PeriodScoresComponent(it.value) }
            // Reading the tab page's value here subscribes this composition to it, so a tab change
            // redraws the lists without a new ui state.
            val page = content.currentTabPage.value
            TabRow(selectedTabIndex = page) {
                // Each tab's tap passes its index to selectTab, which moves the selection and
                // switches the lists shown.
                content.tabsTitlesListUiModel.forEachIndexed { index, tab ->
                    Tab(selected = index == page, onClick = { viewModel.selectTab(index) }, text = { Text(tab.title) })
                }
            }
            // Last and next games follow the chosen tab. Meetings always use page 0, because the
            // view model puts them in the first list and leaves the second empty.
            Games(R.string.last_games, content.lastGamesUiState, page)
            Games(R.string.statistic_last_game_pager_next_games, content.featureGamesUiState, page)
            Games(R.string.head_2_head_meeting, content.gamesUiState, 0)
        }
    }

    @Composable
    private fun Games(title: Int, state: ComponentUiState<LastGamesUiState>, page: Int) {
        // Any non-content state returns before drawing, so the block's title is hidden too.
        val games = (state as? ComponentUiState.Content<LastGamesUiState>)?.value ?: return
        Column {
            Text(stringResource(title), color = StaticColors.white)
            val list = games.lastGamesUiModel.gamesOf(page)
            // When the chosen team has no games, the empty config's title stands in for the rows.
            if (list.isEmpty()) Text(stringResource(games.emptyLottie.titleRes), color = StaticColors.white)
            list.forEach { game ->
                Row(Modifier.fillMaxWidth()) {
                    // One row per game: date, first team, score, second team. The score text is
                    // empty for a game that is neither finished nor live.
                    Cell(game.gameDate)
                    Cell(game.teamOne.teamName())
                    Cell(game.score)
                    Cell(game.teamTwo.teamName())
                }
            }
        }
    }

    @Composable
    private fun Cell(text: String) = Text(text, color = StaticColors.white, modifier = Modifier.padding(AppDimens.cellPadding))

    /**
     * The game id travels in the arguments so a fragment the system recreates still injects for
     * the same game.
     */
    companion object {
        private const val ARG_GAME_ID = "game_id"

        /** The main statistic screen of game [gameId]. */
        fun newInstance(gameId: String) = MainStatisticComponentFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}

/** The games of team [page] (0 the first, 1 the second). */
internal fun LastGamesUiModel.gamesOf(page: Int) = if (page == 0) teamOneLastGames else teamTwoLastNames
