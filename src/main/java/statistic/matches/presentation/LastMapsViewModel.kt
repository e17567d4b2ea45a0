package statistic.matches.presentation

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.uikit.compose.color.ThemeColors
import recycler.DiffableItem
import resources.ResourceManager
import statistic.matches.addLastMatches
import statistic.matches.addMatchesCount
import statistic.matches.data.LastMaps
import statistic.matches.data.LastMapsRepository

/**
 * The finished maps of cyber game [gameId]: the maps' count (the selected one in the theme's colour)
 * and the last-matches block, or its empty state.
 */
class LastMapsViewModel(
    private val gameId: Long,
    private val repository: LastMapsRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<LastMapsUiState>(LastMapsUiState.Loading)
    private var loaded: LastMaps? = null
    private var selectedMapIndex = 0

    /** What the screen shows. */
    val uiState: StateFlow<LastMapsUiState> = state

    init {
        load()
    }

    /** Loads the maps (again, from the error view's button). */
    fun load() {
        state.value = LastMapsUiState.Loading
        viewModelScope.launch {
            try {
                loaded = repository.getLastMaps(gameId)
                show()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                state.value = LastMapsUiState.Error
            }
        }
    }

    /** Selects the map at [index] in the count block. */
    fun onMapSelected(index: Int) {
        selectedMapIndex = index
        show()
    }

    private fun show() {
        val maps = loaded ?: return
        val items = mutableListOf<DiffableItem>()
        items.addMatchesCount(maps.matches, resourceManager, selectedMapIndex, ThemeColors.primary().toArgb())
        items.addLastMatches(maps.info, maps.matches, resourceManager, tablet = false)
        state.value = LastMapsUiState.Content(items)
    }
}

/** The states of the last maps screen. */
sealed interface LastMapsUiState {
    data object Loading : LastMapsUiState
    data object Error : LastMapsUiState
    data class Content(val items: List<DiffableItem>) : LastMapsUiState
}
