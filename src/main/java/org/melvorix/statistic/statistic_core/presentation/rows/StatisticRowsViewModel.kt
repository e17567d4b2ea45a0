package org.melvorix.statistic.statistic_core.presentation.rows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/**
 * A statistic block of a game loaded as rows: loading, then its rows, its empty view (no rows, [emptyRes])
 * or its error view with a retry; loaded again when the connection comes back after an error.
 */
abstract class StatisticRowsViewModel(
    private val errorHandler: ErrorHandler,
    private val lottieConfigurator: LottieConfigurator,
    connectionObserver: ConnectionObserver,
) : ViewModel() {

    private val state = MutableStateFlow<StatisticRowsUiState>(StatisticRowsUiState.Loading)

    val uiState: StateFlow<StatisticRowsUiState> = state

    protected abstract val emptyRes: Int

    /** The block's rows, from the back end. */
    protected abstract suspend fun rows(): List<StatisticRow>

    init {
        viewModelScope.launch {
            connectionObserver.connectionChanges().collect { connected ->
                if (connected && state.value is StatisticRowsUiState.Error) load()
            }
        }
    }

    /** Loads the rows again (also the error view's button). */
    fun load() {
        state.value = StatisticRowsUiState.Loading
        viewModelScope.launch {
            state.value = try {
                rows().takeIf { it.isNotEmpty() }?.let(StatisticRowsUiState::Content)
                    ?: StatisticRowsUiState.Empty(lottieConfigurator.getConfig(LottieSet.ERROR, emptyRes))
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                StatisticRowsUiState.Error(lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.line_up_retry, ::load))
            }
        }
    }
}
