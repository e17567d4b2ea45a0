/*
 * Shows a synthetic game's statistic in a ComposeView. In onAttach the component gives the
 * fragment a view-model factory for the game id in its arguments, and the composed view then
 * collects the view model's state flow and draws one of four states. Loading shows a spinner,
 * Content shows the teams' match info rows and then every statistic item, Empty shows the match
 * info and a text, and Error shows a message with a retry button. StatisticItem sends each list
 * item to a title or to a PeriodRow, and PeriodRow lines up fixed-width cells into columns.
 */
package statistic.football.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import buttons.ButtonStyle
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dimens.AppDimens
import matchinfo.MatchInfoUiModel
import matchinfo.reallive.OneTeamRealLive
import org.example.client.R
import org.melvorix.cyber.game.core.presentation.header.HeaderUiModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import recycler.DiffableItem
import statistic.football.SyntheticFootballStatisticHeaderUiModel
import statistic.football.SyntheticFootballStatisticUiModel
import statistic.football.di.SyntheticStatisticComponent
import typography.AppTypography

/** A synthetic game's statistic screen: the teams' match info rows, then the half statistic table. */
class SyntheticFootballStatisticFragment : Fragment() {

    /** Set by [SyntheticStatisticComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read only on the first access, so inject in onAttach has to run before
     * anything touches viewModel; onCreateView always comes after onAttach.
     */
    val viewModel: SyntheticFootballStatisticViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // requireArguments throws when the fragment was not made by newInstance, and getLong gives
        // 0 when the key is absent.
        SyntheticStatisticComponent.from(context).inject(this, requireArguments().getLong(ARG_GAME_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle owner, which for a
            // fragment is its view lifecycle, so it ends with the view and not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState starts from the flow's current value and recomposes on each new
                // state.
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // Copying the delegated state into a local lets the Content and Empty branches
                    // smart-cast it.
                    when (val shown = state) {
                        SyntheticStatisticUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        is SyntheticStatisticUiState.Content -> Column(Modifier.verticalScroll(rememberScrollState())) {
                            MatchInfo(shown.matchInfo)
                            // All items are composed at once inside the scrolling Column, not
                            // lazily.
                            shown.items.forEach { StatisticItem(it) }
                        }
                        is SyntheticStatisticUiState.Empty -> Column {
                            // Empty still shows both teams and their scores, only without the
                            // period table.
                            MatchInfo(shown.matchInfo)
                            Text(stringResource(R.string.synthetic_statistic_empty), color = StaticColors.white)
                        }
                        SyntheticStatisticUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            // Retry calls load, which cancels any running load, sets Loading and
                            // fetches again.
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * newInstance writes this key and onAttach reads it back.
         */
        private const val ARG_GAME_ID = "game_id"

        /** The statistic screen of synthetic game [gameId]. */
        fun newInstance(gameId: Long) = SyntheticFootballStatisticFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}

@Composable
private fun MatchInfo(matchInfo: MatchInfoUiModel) {
    // Draws one full-width row per team, in the list's order; the view model builds it home first,
    // then away.
    matchInfo.teams.forEach { OneTeamRealLive(it, Modifier.fillMaxWidth()) }
}

/** One item of the statistic list: a section header, the period labels row or a team's row. */
@Composable
private fun StatisticItem(item: DiffableItem) {
    // Item types not listed here draw nothing. The header row passes an empty title, so its labels
    // sit over the same columns as the team rows' scores.
    when (item) {
        is HeaderUiModel -> Text(item.title, Modifier.padding(vertical = AppDimens.spacing), StaticColors.white, style = AppTypography.title())
        is SyntheticFootballStatisticHeaderUiModel -> PeriodRow("", item.background, item.timeInfoList)
        is SyntheticFootballStatisticUiModel -> PeriodRow(item.teamName, item.background, item.timeInfoList)
    }
}

/**
 * background is a colour resource id, which colorResource resolves.
 */
@Composable
private fun PeriodRow(title: String, background: Int, cells: List<String>) {
    Row(Modifier.fillMaxWidth().background(colorResource(background)).padding(AppDimens.spacing)) {
        // Weight 1 gives the title all the width the fixed cells leave over, so every row's cells
        // start at the same x.
        Text(title, Modifier.weight(1f), StaticColors.white, style = AppTypography.caption())
        cells.forEach {
            // A row with three periods gets three cells, each AppDimens.zsmPlus wide and centred.
            Text(it, Modifier.width(AppDimens.zsmPlus), StaticColors.white, textAlign = TextAlign.Center, style = AppTypography.caption())
        }
    }
}
