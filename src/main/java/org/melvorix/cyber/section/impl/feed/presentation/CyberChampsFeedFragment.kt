/*
 * Shows a cyber sport's championship feed in Compose, with one view per state of its view model: a
 * spinner, an empty text, an error with retry, or a scrolling list of championships and their
 * games. newInstance packs sport, feed kind, page and championship into the arguments. onAttach
 * unpacks them for injection before the view model is read. Taps go to the view model: retry
 * reloads, and a championship name opens its table.
 */
package org.melvorix.cyber.section.impl.feed.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import buttons.ButtonStyle
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dimens.AppDimens
import org.example.client.R
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors

/** A cyber sport's feed: each championship's name (a tap opens its table), then its games ("team - team", the score when live). */
class CyberChampsFeedFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built lazily from viewModelFactory, which onAttach sets.
     */
    val viewModel: CyberChampsFeedViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // The feed must be a FeedKind name: a missing one throws on !!, and an unknown one throws
        // in valueOf. An unknown page id falls back to Real, and a missing sport or champ id reads
        // as 0.
        StatsComponent.from(context).inject(
            this, arguments.getLong(ARG_SPORT_ID), FeedKind.valueOf(arguments.getString(ARG_FEED)!!),
            CyberGamesPage.byId(arguments.getInt(ARG_PAGE)) ?: CyberGamesPage.Real, arguments.getLong(ARG_CHAMP_ID),
        )
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the window detaches, so it lasts as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new state recomposes the box below.
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // Copied to a local so the Content branch can smart cast; a delegated property
                    // cannot be smart cast.
                    when (val shown = state) {
                        CyberChampsFeedUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        CyberChampsFeedUiState.Empty ->
                            Text(stringResource(R.string.cyber_champs_feed_empty), Modifier.align(Alignment.Center), StaticColors.white)
                        CyberChampsFeedUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                        is CyberChampsFeedUiState.Content -> Column(Modifier.verticalScroll(rememberScrollState())) {
                            shown.blocks.forEach { block ->
                                Text(block.champ.name, Modifier.clickable { viewModel.onChampClick(block.champ.id) }.padding(vertical = AppDimens.rowSpacing), StaticColors.white)
                                block.games.forEach { game ->
                                    val score = if (game.score.isEmpty()) "" else "  ${game.score}"
                                    Text("${game.teamOne} - ${game.teamTwo}$score", color = StaticColors.white60)
                                }
                            }
                        }
                    }
                }
            }
        }

    companion object {
        private const val ARG_SPORT_ID = "sport_id"
        private const val ARG_FEED = "feed"
        private const val ARG_PAGE = "page"
        private const val ARG_CHAMP_ID = "champ_id"

        /** The [feedKind] feed screen of cyber sport [sportId] (0: all its disciplines) on section [page], of championship [champId] only unless it is 0. */
        fun newInstance(sportId: Long, feedKind: FeedKind, page: CyberGamesPage = CyberGamesPage.Real, champId: Long = 0L) =
            CyberChampsFeedFragment().apply {
                // The page is stored by id and read back with byId; the feed kind is stored by
                // name and read back with valueOf.
                arguments = bundleOf(ARG_SPORT_ID to sportId, ARG_FEED to feedKind.name, ARG_PAGE to page.id, ARG_CHAMP_ID to champId)
            }
    }
}
