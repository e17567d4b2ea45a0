/*
 * Shows a game's facts with Compose. The fragment is injected in onAttach with the game and sport
 * from its arguments, then its ComposeView collects uiState and draws a navigation bar above
 * placeholder rows, the empty text, the error text with a retry button, or a list of facts. The
 * view model calls load when created: load sets Loading, then in viewModelScope asks
 * FactsRepository, whose list already excludes facts with blank text, and maps the result to
 * Empty, Content or Error. The retry button calls the same load, so each retry shows the
 * placeholders again and starts a new request.
 */
package org.melvorix.statistic.facts.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import buttons.ButtonStyle
import buttons.DsButton
import model.ButtonUiModel
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dimens.AppDimens
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.facts.data.FactResponse
import org.melvorix.statistic.facts.data.FactsRepository
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.compose.color.StaticColors
import router.Router
import statistic.composable.ShimmerListWidgetsComposables
import statistic.composable.header.ListWidgetsNavigationBarStatic

/** A game's facts screen: a row a fact (title over text), the empty state, or the error with a retry. */
class FactsStatisticFragment : Fragment() {

    /** Set by [StatsComponent.inject] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read after onAttach has set the factory, and kept across configuration
     * changes.
     */
    val viewModel: FactsStatisticViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // Injection precedes super.onAttach; a missing game id becomes an empty string and a
        // missing sport id 0.
        StatsComponent.from(context).inject(this, arguments.getString(ARG_GAME_ID).orEmpty(), arguments.getLong(ARG_SPORT_ID))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, so it goes with
            // the view and not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Every new state recomposes the screen from here.
                val state by viewModel.uiState.collectAsState()
                Column(Modifier.fillMaxSize().background(StaticColors.black).padding(AppDimens.contentPadding)) {
                    ListWidgetsNavigationBarStatic(navigationClick = viewModel::onBackClick, modifier = Modifier.fillMaxWidth())
                    // The delegated state is copied into shown so the Content branch can
                    // smart-cast it and read its facts.
                    when (val shown = state) {
                        // Scrolling is off because the rows are only placeholders.
                        FactsUiState.Loading -> LazyColumn(userScrollEnabled = false) {
                            // SHIMMER_ROWS placeholder rows, 5, are drawn by the shared shimmer
                            // item lambda.
                            items(SHIMMER_ROWS, itemContent = ShimmerListWidgetsComposables.shimmerListLambda)
                        }
                        FactsUiState.Empty -> Text(stringResource(R.string.statistic_facts_empty), color = StaticColors.white)
                        FactsUiState.Error -> {
                            Text(stringResource(R.string.data_retrieval_error), color = StaticColors.white)
                            // Retry calls load, which puts the screen back into Loading before the
                            // new request.
                            DsButton(buttonUiModel = ButtonUiModel(ButtonStyle.LabelOnlyStyle(stringResource(R.string.line_up_retry))), onButtonClick = viewModel::load)
                        }
                        is FactsUiState.Content -> LazyColumn(verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
                            // Facts are shown in the order the back end sent them.
                            items(shown.facts) { fact ->
                                Column {
                                    // A missing title shows as empty text; the text is never
                                    // blank, as the repository drops such facts.
                                    Text(fact.title.orEmpty(), color = StaticColors.white)
                                    Text(fact.text.orEmpty(), color = StaticColors.white)
                                }
                            }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Private, so only newInstance writes these keys and onAttach reads them.
         */
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SPORT_ID = "sport_id"
        /** Placeholder rows while loading: the header, a small and a medium block, then large ones. */
        private const val SHIMMER_ROWS = 5

        /** The facts screen of game [gameId] of sport [sportId]. */
        fun newInstance(gameId: String, sportId: Long) =
            FactsStatisticFragment().apply { arguments = bundleOf(ARG_GAME_ID to gameId, ARG_SPORT_ID to sportId) }
    }
}

/** The states of a game's facts screen. */
sealed interface FactsUiState {
    /**
     * Shown with placeholder rows; set at the start of every load.
     */
    data object Loading : FactsUiState
    data object Empty : FactsUiState
    data object Error : FactsUiState
    /**
     * Holds only a non-empty list, as load maps an empty one to Empty.
     */
    data class Content(val facts: List<FactResponse>) : FactsUiState
}

/** Game [gameId]'s facts, loaded once opened and again on retry. */
class FactsStatisticViewModel(
    private val gameId: String,
    private val sportId: Long,
    private val repository: FactsRepository,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) : ViewModel() {
    /**
     * Starts at Loading so the first frame shows placeholders even before load runs.
     */
    private val state = MutableStateFlow<FactsUiState>(FactsUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<FactsUiState> = state

    init {
        // Loading starts as soon as the view model is created, before the screen is drawn.
        load()
    }

    /** Leaves the screen. */
    fun onBackClick() {
        // Leaves this screen through the router.
        router.exit()
    }

    /** Loads the facts again. */
    fun load() {
        // Set synchronously before the coroutine starts, so a retry shows the placeholders at
        // once.
        state.value = FactsUiState.Loading
        viewModelScope.launch {
            state.value = try {
                // Zero facts give Empty; 2 facts give Content with those 2.
                repository.getFacts(gameId, sportId).let { if (it.isEmpty()) FactsUiState.Empty else FactsUiState.Content(it) }
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so clearing the view model ends the load without an
                // error state.
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                // Any other failure is passed to the error handler first, then the screen shows
                // the error with retry.
                FactsUiState.Error
            }
        }
    }
}
