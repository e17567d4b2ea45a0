/*
 * Lists a race's menus and holds the screen state and renderer both menu screens share. The
 * fragment is injected in onAttach, collects the view model's state while started and draws each
 * menu as a button labelled with its title and entry count. A tap makes the view model navigate to
 * the screen that menuScreen builds for that menu's id. The view model loads once in init; the
 * repository keeps the result per game id, so the single-menu screen opened afterwards reads the
 * same list. Both screens inflate fragment_cycling_menu, whose rows and message views
 * renderMenuState needs.
 */
package org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenu
import org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenuRepository
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.Router

/** A cycling race's menus: a row a menu (its title and its count of entries); a tap opens the menu. */
class CyclingMenusFragment : Fragment(R.layout.fragment_cycling_menu) {

    /** Set by the race's component before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read, after onAttach has set the factory, and kept across configuration
     * changes.
     */
    val viewModel: CyclingMenusViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // Injection precedes super.onAttach so the factory exists before the view model is read;
        // missing arguments give an empty game id and sport id 0.
        StatsComponent.from(context).cyclingMenuComponent(arguments.getString(ARG_GAME_ID).orEmpty(), arguments.getLong(ARG_SPORT_ID))
            .showCyclingMenus(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.cycling_back).setOnClickListener { viewModel.onBackClick() }
        // The heading is a fixed string here, while the single-menu screen takes its heading from
        // the loaded menu.
        view.requireViewById<TextView>(R.id.cycling_title).setText(R.string.cycling_menus_title)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on start, getting the current state
                // straight back.
                viewModel.uiState.collect { state ->
                    renderMenuState(view, state) { menus ->
                        menus.map { menu ->
                            Button(requireContext()).apply {
                                // A menu with 3 entries passes title and 3 to cycling_menu_row.
                                text = getString(R.string.cycling_menu_row, menu.title, menu.items.size)
                                // The lambda captures this row's menu, so the tap navigates by
                                // that menu's id.
                                setOnClickListener { viewModel.onMenuClick(menu) }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Internal so CyclingMenuFragment reads and writes the same keys for the game and sport.
         */
        internal const val ARG_GAME_ID = "game_id"
        internal const val ARG_SPORT_ID = "sport_id"

        fun newInstance(gameId: String, sportId: Long) = CyclingMenusFragment().apply {
            arguments = bundleOf(ARG_GAME_ID to gameId, ARG_SPORT_ID to sportId)
        }
    }
}

/** What a cycling menu screen shows. */
sealed interface CyclingMenuUiState<out T> {
    /**
     * out T lets these Nothing-typed objects serve as a state of any row type.
     */
    data object Loading : CyclingMenuUiState<Nothing>
    data object Empty : CyclingMenuUiState<Nothing>
    data object Error : CyclingMenuUiState<Nothing>
    data class Content<T>(val rows: List<T>) : CyclingMenuUiState<T>
}

/** Shows [state] in a menu screen's [view]: its rows made by [rows], or its message. */
internal fun <T> renderMenuState(view: View, state: CyclingMenuUiState<T>, rows: (List<T>) -> List<View>) {
    // requireViewById throws if the layout lacks either view.
    val list = view.requireViewById<LinearLayout>(R.id.cycling_rows)
    val message = view.requireViewById<TextView>(R.id.cycling_message)
    // Old rows are removed first so each new state replaces the list instead of adding to it.
    list.removeAllViews()
    // The message is hidden only for Content; both view models map an empty list to Empty, so
    // Content always has rows.
    message.isVisible = state !is CyclingMenuUiState.Content
    when (state) {
        CyclingMenuUiState.Loading -> message.setText(R.string.cycling_loading)
        CyclingMenuUiState.Empty -> message.setText(R.string.cycling_empty)
        CyclingMenuUiState.Error -> message.setText(R.string.data_retrieval_error)
        is CyclingMenuUiState.Content -> rows(state.rows).forEach(list::addView)
    }
}

/** Loads race [gameId]'s menus; a tapped menu opens on [menuScreen]. */
class CyclingMenusViewModel(
    private val gameId: String,
    private val sportId: Long,
    private val repository: CyclingMenuRepository,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val menuScreen: (gameId: String, sportId: Long, menuId: String) -> Screen,
) : ViewModel() {
    /**
     * Starts at Loading, which renderMenuState shows as the loading message.
     */
    private val state = MutableStateFlow<CyclingMenuUiState<CyclingMenu>>(CyclingMenuUiState.Loading)
    val uiState: StateFlow<CyclingMenuUiState<CyclingMenu>> = state.asStateFlow()

    init {
        viewModelScope.launch {
            state.value = try {
                // Zero menus give Empty; a list of 4 gives Content with 4 rows.
                repository.getMenus(gameId, sportId).let { if (it.isEmpty()) CyclingMenuUiState.Empty else CyclingMenuUiState.Content(it) }
            } catch (cancelled: CancellationException) {
                // Cancellation is rethrown so clearing the view model ends the load without
                // reporting an error.
                throw cancelled
            } catch (error: Throwable) {
                // Any other failure goes to the error handler, then the screen shows the data
                // retrieval error.
                errorHandler.handleError(error)
                CyclingMenuUiState.Error
            }
        }
    }

    /**
     * The game and sport come from this view model, the menu id from the tapped row.
     */
    fun onMenuClick(menu: CyclingMenu) = router.navigateTo(menuScreen(gameId, sportId, menu.id))

    /**
     * Leaves this screen through the router.
     */
    fun onBackClick() = router.exit()
}
