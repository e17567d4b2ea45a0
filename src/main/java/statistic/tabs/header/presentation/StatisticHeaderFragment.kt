/*
 * Shows a game's statistic header in Compose. In onAttach the component gives the fragment a
 * view-model factory built for the game id from its arguments, and the view model starts loading
 * as soon as it is created. The composed view collects the view model's state and shows a spinner,
 * the two teams side by side, or an error text with a retry button. The factory must be set before
 * viewModel is first read; onAttach runs before onCreateView, so this holds.
 */
package statistic.tabs.header.presentation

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
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import statistic.tabs.header.TeamComponent
import statistic.tabs.header.di.StatisticHeaderComponent

/** A game's statistic header screen: the first team on the left with its red cards at the bottom right, the second on the right. */
class StatisticHeaderFragment : Fragment() {

    /** Set by [StatisticHeaderComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read through the factory. Reading it before onAttach throws, because the
     * lateinit factory is still unset.
     */
    val viewModel: StatisticHeaderViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. A game id missing from the arguments becomes an
        // empty string instead of failing.
        StatisticHeaderComponent.from(context).inject(this, requireArguments().getString(ARG_GAME_ID).orEmpty())
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it lives
            // only as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes on every new state; the first state is Loading, because the view
                // model starts there.
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // Binding the state to a local lets the smart cast to Content reach header.
                    when (val shown = state) {
                        StatisticHeaderUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        is StatisticHeaderUiState.Content -> Row(Modifier.fillMaxWidth()) {
                            // Both teams get weight 1f, so each takes half the row. The first team
                            // is passed BottomEnd and the second BottomStart.
                            TeamComponent(shown.header.firstTeam, shown.header, Alignment.BottomEnd, Modifier.weight(1f))
                            TeamComponent(shown.header.secondTeam, shown.header, Alignment.BottomStart, Modifier.weight(1f))
                        }
                        StatisticHeaderUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            // Retry calls load, which switches back to Loading before fetching
                            // again.
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The key under which newInstance stores the game id and onAttach reads it back.
         */
        private const val ARG_GAME_ID = "game_id"

        /** The statistic header screen of game [gameId]. */
        fun newInstance(gameId: String) = StatisticHeaderFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId) }
    }
}
