/*
 * Draws a cyber game's finished maps. onAttach injects the factory for the game id in the
 * arguments, and the composed view collects the view model's state. Loading shows a spinner, and
 * Error shows a message with a retry. Content walks the item list. A count item draws numbered
 * tabs that send the selected index to the view model, which rebuilds the items and emits a new
 * Content. An Empty item draws a text, and a LastMatches item draws the series line and then a
 * label and a two-team score row for each map.
 */
package statistic.matches.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dimens.AppDimens
import matchcount.MatchesCountItem
import matchmodels.MatchTeam
import matchmodels.StatisticMatchItemModel
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import team.lastmatches.TeamLastMatchScore

/** A cyber game's finished maps: the maps' count with a tab a map, then the series header and a row a map with both scores. */
class LastMapsFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access through the factory set in onAttach, so that injection has to come
     * first.
     */
    val viewModel: LastMapsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // requireArguments throws when newInstance was not used, and getLong gives 0 for a missing
        // key.
        StatsComponent.from(context).inject(this, requireArguments().getLong(ARG_GAME_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // The local copy lets the Content branch smart-cast to read items.
                    when (val shown = state) {
                        LastMapsUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        LastMapsUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            // Retry calls load, which sets Loading and starts a new request.
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                        is LastMapsUiState.Content -> Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                            // Item types that no branch below matches draw nothing.
                            shown.items.forEach { item ->
                                when (item) {
                                    is MatchesCountItem -> MapsCount(item, viewModel::onMapSelected)
                                    // Empty is a single object, so this branch matches by equality
                                    // rather than by type.
                                    StatisticMatchItemModel.Empty -> Text(stringResource(R.string.synthetic_statistic_empty), color = StaticColors.white)
                                    is StatisticMatchItemModel.LastMatches -> {
                                        // Series line: both names with the header's score between
                                        // them, separated by two spaces.
                                        Text("${item.header.team1Name}  ${item.header.score}  ${item.header.team2Name}", color = StaticColors.white)
                                        item.items.forEach { map ->
                                            Text("${map.header}: ${map.mapName}", color = StaticColors.white60)
                                            // Each team gets an equal half of the row, spaced by
                                            // contentSpacing.
                                            Row(Modifier.fillMaxWidth().padding(vertical = AppDimens.rowSpacing), horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
                                                TeamScore(map.team1, Modifier.weight(1f))
                                                TeamScore(map.team2, Modifier.weight(1f))
                                            }
                                        }
                                    }
                                }
                            }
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

        /** The finished maps screen of cyber game [gameId]. */
        fun newInstance(gameId: Long) = LastMapsFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}

/** The count's text and a tab a map, the selected one in its colour. */
@Composable
private fun MapsCount(item: MatchesCountItem, onSelect: (Int) -> Unit) {
    // The text and the tab row are placed straight into the caller's Column, one under the other.
    Text(item.title, color = StaticColors.white)
    // Tab labels count from 1 while indexes count from 0: with count 3 it shows 1, 2 and 3, and
    // tapping 2 calls onSelect(1). Only the tab whose index equals selectedMapIndex uses
    // selectedTabColor, an ARGB int.
    Row(horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
        (0 until item.count).forEach { index ->
            Text("${index + 1}", Modifier.clickable { onSelect(index) }.padding(AppDimens.cellPadding),
                color = if (index == item.selectedMapIndex) Color(item.selectedTabColor) else StaticColors.white60)
        }
    }
}

/** A team's name and its map score on a badge: the winner's colour, or a faint one for the loser. */
@Composable
private fun TeamScore(team: MatchTeam, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
        Text(team.name, color = StaticColors.white)
        // A team whose scoreColor is plain white gets a white20 badge instead; any other colour is
        // kept.
        TeamLastMatchScore(Modifier, team.score, if (team.scoreColor == StaticColors.white) StaticColors.white20 else team.scoreColor)
    }
}
