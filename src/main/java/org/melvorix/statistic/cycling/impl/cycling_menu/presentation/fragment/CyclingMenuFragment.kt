/*
 * Shows one menu of a cycling race. The fragment reads the game id, sport id and menu id from its
 * arguments, gets injected in onAttach, then draws the view model's title and state while its view
 * is started. On creation the view model asks the repository for the race's menus, picks the one
 * with the matching id, publishes its title and turns it into Empty, Content or Error. Rows are
 * drawn by renderMenuState from the menus screen, and the game and sport argument keys are that
 * screen's, so both screens read and write the same names.
 */
package org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.sports.di.StatsComponent
import org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenuItem
import org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenuRepository
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.Router

/** One menu of a cycling race: its title, then a row an entry (title and subtitle). */
class CyclingMenuFragment : Fragment(R.layout.fragment_cycling_menu) {

    /** Set by the race's component before the view model is first read. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first read and kept across configuration changes; the factory lambda runs only at
     * that creation, after onAttach has injected it.
     */
    val viewModel: CyclingMenuViewModel by viewModels { viewModelFactory }

    /** The menu shown. */
    val menuId: String get() = requireArguments().getString(ARG_MENU_ID).orEmpty()

    override fun onAttach(context: Context) {
        val arguments = requireArguments()
        // Injection runs before super.onAttach so the factory is in place before anything reads
        // the view model; a missing game id reads as an empty string and a missing sport id as 0.
        StatsComponent.from(context).cyclingMenuComponent(
            arguments.getString(CyclingMenusFragment.ARG_GAME_ID).orEmpty(), arguments.getLong(CyclingMenusFragment.ARG_SPORT_ID),
        ).showCyclingMenu(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.cycling_back).setOnClickListener { viewModel.onBackClick() }
        // repeatOnLifecycle cancels both collections when the view drops below STARTED and
        // restarts them on start, and a StateFlow hands the current value straight back on
        // restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The title is collected in its own child coroutine because collect never returns,
                // so the state collection below would otherwise never start.
                launch { viewModel.title.collect { view.requireViewById<TextView>(R.id.cycling_title).text = it } }
                // Each state rebuilds every row as a plain TextView, with title and subtitle
                // formatted by cycling_menu_item; a subtitle may be empty.
                viewModel.uiState.collect { state ->
                    renderMenuState(view, state) { items ->
                        items.map { item ->
                            TextView(requireContext()).apply { text = getString(R.string.cycling_menu_item, item.title, item.subtitle) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_MENU_ID = "menu_id"

        fun newInstance(gameId: String, sportId: Long, menuId: String) = CyclingMenuFragment().apply {
            arguments = bundleOf(CyclingMenusFragment.ARG_GAME_ID to gameId, CyclingMenusFragment.ARG_SPORT_ID to sportId, ARG_MENU_ID to menuId)
        }
    }
}

/** Menu [menuId] of race [gameId]: its title and entries; a menu the race doesn't have shows the empty state. */
class CyclingMenuViewModel(
    private val gameId: String,
    private val sportId: Long,
    private val menuId: String,
    private val repository: CyclingMenuRepository,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) : ViewModel() {
    /**
     * Starts at Loading, so the screen shows the loading message until the coroutine in init
     * finishes.
     */
    private val state = MutableStateFlow<CyclingMenuUiState<CyclingMenuItem>>(CyclingMenuUiState.Loading)
    val uiState: StateFlow<CyclingMenuUiState<CyclingMenuItem>> = state.asStateFlow()
    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle.asStateFlow()

    init {
        viewModelScope.launch {
            state.value = try {
                // If the menus screen already loaded this game, the repository returns its kept
                // list without a request; with duplicate ids the first menu wins.
                val menu = repository.getMenus(gameId, sportId).firstOrNull { it.id == menuId }
                // The title is set before the state, and becomes empty when no menu matches.
                mutableTitle.value = menu?.title.orEmpty()
                // A missing menu and a menu with zero entries both give Empty; a menu with 3
                // entries gives Content with those 3 rows.
                if (menu == null || menu.items.isEmpty()) CyclingMenuUiState.Empty else CyclingMenuUiState.Content(menu.items)
            } catch (cancelled: CancellationException) {
                // Cancellation, as when the view model is cleared, is rethrown so it ends the
                // coroutine instead of showing the error.
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                CyclingMenuUiState.Error
            }
        }
    }

    fun onBackClick() = router.exit()
}
