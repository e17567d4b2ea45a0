/*
 * Shows one championship's tournament table in Compose. onAttach has the component inject a
 * view-model factory bound to the champ id from the arguments. The view then collects the view
 * model's uiState and draws Loading, Content, Empty or Error. Tab clicks and retry go back to the
 * view model. newInstance writes the id that onAttach reads with requireArguments, so a fragment
 * made without arguments throws on attach.
 */
package gallevel.presentation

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import buttons.ButtonStyle
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import dimens.AppDimens
import gallevel.di.TournamentTableComponent
import gallevel.ui.GalleVel
import org.example.client.R
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors

/** The tournament table screen of a championship: stage tabs, the header row and the teams in rank order. */
class GalleVelFragment : Fragment() {

    /** Set by [TournamentTableComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy: viewModelFactory is read on the first access of viewModel, so it must already be set.
     * onAttach sets it, and onAttach runs before onCreateView.
     */
    val viewModel: GalleVelViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // If the id key is missing from a present bundle, getLong yields 0, and the table of champ
        // 0 is asked for.
        TournamentTableComponent.from(context).inject(this, requireArguments().getLong(ARG_CHAMP_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it does
            // not outlive the fragment's view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the screen on every new uiState value.
                val state by viewModel.uiState.collectAsState()
                Box(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    // The delegated state cannot be smart-cast, so binding it to shown lets the
                    // Content branch read table.
                    when (val shown = state) {
                        GalleVelUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        is GalleVelUiState.Content -> Column(Modifier.verticalScroll(rememberScrollState())) {
                            // Tab clicks go to onTabClick, and the Column scrolls the table
                            // vertically.
                            GalleVel(shown.table, viewModel::onTabClick)
                        }
                        GalleVelUiState.Empty ->
                            Text(stringResource(R.string.tournament_table_empty), Modifier.align(Alignment.Center), StaticColors.white)
                        GalleVelUiState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            // Retry calls viewModel.load directly.
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The bundle key that newInstance writes and onAttach reads.
         */
        private const val ARG_CHAMP_ID = "champ_id"

        /** The screen of championship [champId]'s tournament table. */
        fun newInstance(champId: Long) = GalleVelFragment().apply { arguments = bundleOf(ARG_CHAMP_ID to champId) }
    }
}
