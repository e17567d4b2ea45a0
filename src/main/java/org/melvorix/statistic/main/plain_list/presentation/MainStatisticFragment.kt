/*
 * Shows one game's statistic as a single scrolling Compose column fed by four view models that
 * share one factory, with navigation rows beneath them. The factory is injected in onAttach before
 * any view model is read, because each viewModels delegate reads viewModelFactory on first access.
 * The header, the main rows, the events, the forecast and the line-ups are each collected as
 * Compose state, so a new value from any of them recomposes the column. Every click goes to
 * MainStatisticViewModel, which owns the router. The facts, players and main statistic screens are
 * built here from the game and sport arguments.
 */
package org.melvorix.statistic.main.plain_list.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import buttons.ButtonStyle
import com.github.terrakok.cicerone.Screen
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dimens.AppDimens
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.forecast.presentation.viewmodel.ForecastStatisticViewModel
import org.melvorix.statistic.game_events.presentation.viewmodel.GameEventsViewModel
import org.melvorix.statistic.lineup.presentation.LineUpUiState
import org.melvorix.statistic.lineup.presentation.LineUpViewModel
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate.HeaderState
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRow
import org.melvorix.statistic.statistic_core.presentation.rows.StatisticRowsUiState
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import org.melvorix.uikit.components.lottie.LottieConfig
import statistic.composable.DsNavigatorBar
import statistic.composable.header.LoadingStateComponent

/**
 * A game's statistic as a plain list: both teams' header, the game's statistic blocks, its events, its forecast and its
 * line-ups (the block's title opens the line-ups, a team's title its own), then a row each that opens the game's facts
 * (within its sport), its players' statistic and its main statistic.
 */
class MainStatisticFragment : Fragment() {

    /** Set by [MainStatisticFragmentInjector] before the view models are first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Each delegate creates its view model on first read and keeps it for the fragment's lifetime,
     * so reading any of these before onAttach has run fails on the unset lateinit factory.
     */
    internal val viewModel: MainStatisticViewModel by viewModels { viewModelFactory }
    internal val gameEventsViewModel: GameEventsViewModel by viewModels { viewModelFactory }
    internal val forecastViewModel: ForecastStatisticViewModel by viewModels { viewModelFactory }
    internal val lineUpViewModel: LineUpViewModel by viewModels { viewModelFactory }

    /**
     * Injection happens before super.onAttach. requireArguments throws if the fragment was not
     * made by newInstance, and a missing game id is passed on as an empty string rather than null.
     */
    override fun onAttach(context: Context) {
        StatsComponent.from(context).statisticComponent(requireArguments().getString(ARG_GAME_ID).orEmpty()).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // headerState starts at null, so the first frame shows the loader until the header
                // flow has produced a state.
                val header by viewModel.headerState.collectAsState()
                Column(
                    Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
                ) {
                    DsNavigatorBar(onBackClick = viewModel::onBackClick, modifier = Modifier.fillMaxWidth())
                    // A null header shows a loader and Empty shows nothing. Error shows a message.
                    // Success shows a row with the first team at the left edge, the score in the
                    // middle and the second team at the right.
                    when (val shown = header) {
                        null -> LoadingStateComponent(Modifier.fillMaxWidth())
                        HeaderState.Empty -> Unit
                        HeaderState.Error -> Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                        is HeaderState.Success -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(shown.headerModel.firstTeam.teamName(), color = StaticColors.white)
                            Text(shown.headerModel.score, color = StaticColors.white)
                            Text(shown.headerModel.secondTeam.teamName(), color = StaticColors.white)
                        }
                    }
                    // The main block is passed no title, so only its rows or its empty or error
                    // view appear.
                    Block(null, viewModel.uiState.collectAsState().value)
                    Block(R.string.statistic_game_events, gameEventsViewModel.uiState.collectAsState().value)
                    Block(R.string.statistic_forecast, forecastViewModel.uiState.collectAsState().value)
                    LineUps(lineUpViewModel.uiState.collectAsState().value)
                    // These screens are built on every recomposition of the column, and only the
                    // one whose row is clicked reaches the view model. The facts screen also needs
                    // the sport id, which getLong returns as 0 when the argument is absent.
                    val stats = StatsComponent.from(requireContext())
                    val gameId = requireArguments().getString(ARG_GAME_ID).orEmpty()
                    Link(R.string.statistic_facts, stats.factsScreen(gameId, requireArguments().getLong(ARG_SPORT_ID)))
                    Link(R.string.statistic_players, stats.playersStatisticScreen(gameId))
                    Link(R.string.statistic_main, stats.mainStatisticScreen(gameId))
                }
            }
        }

    /** A block: its [title] when it has one, then its rows, or its empty or error view. */
    @Composable
    private fun Block(title: Int?, state: StatisticRowsUiState) {
        // A null title draws nothing, so the block starts directly with its state.
        title?.let { Text(stringResource(it), color = StaticColors.white) }
        when (state) {
            // Empty and Error both show their config's message and optional button. Content lays
            // out each row either as a title line or as one line of cells.
            StatisticRowsUiState.Loading -> LoadingStateComponent(Modifier.fillMaxWidth())
            is StatisticRowsUiState.Empty -> Lottie(state.lottieConfig)
            is StatisticRowsUiState.Error -> Lottie(state.lottieConfig)
            is StatisticRowsUiState.Content -> state.rows.forEach { row ->
                when (row) {
                    is StatisticRow.Title -> Text(row.text, color = StaticColors.white)
                    is StatisticRow.Cells -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // SpaceBetween pushes the first and last cells to the edges, so a
                        // three-cell game row reads team, score, team across the width.
                        row.cells.forEach { Text(it, color = StaticColors.white, modifier = Modifier.padding(AppDimens.cellPadding)) }
                    }
                }
            }
        }
    }

    /** The line-up block: its title, then a team's title each, or its empty or error view. */
    @Composable
    private fun LineUps(state: LineUpUiState) {
        // The block's title calls openLineUps with the default team id 0, while each team's title
        // below passes that team's own id.
        Text(stringResource(R.string.statistic_line_ups), color = StaticColors.white, modifier = Modifier.clickable { viewModel.openLineUps() })
        when (state) {
            LineUpUiState.Loading -> LoadingStateComponent(Modifier.fillMaxWidth())
            is LineUpUiState.Empty -> Lottie(state.config)
            is LineUpUiState.Error -> Lottie(state.config)
            is LineUpUiState.Content -> state.teams.forEach { team ->
                Text(team.title, color = StaticColors.white, modifier = Modifier.clickable { viewModel.openLineUps(team.teamId) })
            }
        }
    }

    /** A row titled [label] that opens [screen], one of the game's statistic screens. */
    @Composable
    private fun Link(label: Int, screen: Screen) {
        // The screen is built by the caller; the click only forwards it, so all navigation goes
        // through the view model's router.
        Text(stringResource(label), color = StaticColors.white, modifier = Modifier.clickable { viewModel.open(screen) })
    }

    /**
     * Shows an empty or error config as its message. A button is added only when buttonTextRes is
     * not 0, the value that names no resource.
     */
    @Composable
    private fun Lottie(config: LottieConfig) {
        Text(stringResource(config.messageRes), color = StaticColors.white)
        if (config.buttonTextRes != 0) DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(config.buttonTextRes))), onButtonClick = config.onButtonClick)
    }

    /**
     * These keys are shared by newInstance, onAttach and onCreateView; the sport id is read only
     * for the facts screen.
     */
    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SPORT_ID = "sport_id"

        /** The plain-list statistic screen of game [gameId] of sport [sportId]. */
        fun newInstance(gameId: String, sportId: Long) =
            MainStatisticFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId, ARG_SPORT_ID to sportId) }
    }
}
