/*
 * Shows a cyber team's players with Compose inside a fragment. onAttach reads the discipline and
 * team from the arguments and has the component install the view-model factory. The view model
 * then loads the players for that pair. The composition collects uiState and shows one of three
 * layouts: a spinner while loading, the empty text, or the team's name followed by one line per
 * player. The composition lives as long as the fragment's view.
 */
package org.melvorix.cyber.game.core.presentation.teamplayers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import org.melvorix.sports.di.StatsComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors

/** A cyber team's players: the team's name, then a line a player ("name, role"). */
class CyberTeamPlayersFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read first inside setContent, after onAttach has set the factory; reading it earlier throws
     * on the lateinit field.
     */
    val viewModel: CyberTeamPlayersViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // A missing team argument becomes an empty name and a missing discipline becomes 0.
        // Injection runs before super.onAttach.
        StatsComponent.from(context).inject(this, arguments.getLong(ARG_SUB_SPORT_ID), arguments.getString(ARG_TEAM).orEmpty())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner, here the fragment's
            // view, is destroyed, rather than when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState starts from the StateFlow's current value and recomposes on each
                // new one.
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // The local copy lets the Content branch smart-cast, which the delegated state
                    // property does not allow.
                    when (val shown = state) {
                        CyberTeamPlayersUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        CyberTeamPlayersUiState.Empty ->
                            Text(stringResource(R.string.cyber_team_players_empty), Modifier.align(Alignment.Center), StaticColors.white)
                        is CyberTeamPlayersUiState.Content -> Column {
                            Text(shown.teamName, Modifier.padding(vertical = AppDimens.rowSpacing), StaticColors.white)
                            // The players keep the repository's order, one text each, joined as
                            // "name, role".
                            shown.players.forEach { Text("${it.name}, ${it.role}", color = StaticColors.white60) }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * These keys tie newInstance to onAttach; both sides must use the same keys.
         */
        private const val ARG_SUB_SPORT_ID = "sub_sport_id"
        private const val ARG_TEAM = "team"

        /** The players screen of team [teamName] in discipline [subSportId]. */
        fun newInstance(subSportId: Long, teamName: String) =
            CyberTeamPlayersFragment().apply { arguments = bundleOf(ARG_SUB_SPORT_ID to subSportId, ARG_TEAM to teamName) }
    }
}
