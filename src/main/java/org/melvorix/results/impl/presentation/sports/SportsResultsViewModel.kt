/*
 * Reloads the finished games whenever the results filter emits, and exposes Loading, then Empty,
 * Results or Error through state. Requests run on the io dispatcher and are keyed by the filter's
 * day and sports plus the screen type. The day picker writes back into the same filter, and that
 * change is what triggers the next load.
 */
package org.melvorix.results.impl.presentation.sports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapping.toResultItem
import coroutines.CoroutineDispatchers
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceGenerator
import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import org.melvorix.results.impl.data.ResultsService
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import results.ResultItem
import resultsfilter.ResultsFilterLocalDataSource
import router.Router

/**
 * The sports results screen: the games finished on the filter's day, of the sports chosen, read
 * from the back end again whenever the filter changes; the cyber results screen shows cyber sports.
 */
class SportsResultsViewModel(
    private val screenType: ResultsScreenType,
    private val filter: ResultsFilterLocalDataSource,
    private val serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) : ViewModel() {

    sealed interface State {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Results(val items: List<ResultItem>) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a load still running when a new filter arrives, so an older
            // day's answer never overwrites a newer one.
            filter.getFilter().collectLatest { current ->
                mutableState.value = State.Loading
                // runCatching also catches cancellation, so it is rethrown; any other failure goes
                // to errorHandler and ends in Error.
                mutableState.value = runCatching { load(current) }
                    .map { if (it.isEmpty()) State.Empty else State.Results(it) }
                    .getOrElse { if (it is CancellationException) throw it; errorHandler.handleError(it); State.Error }
            }
        }
    }

    /**
     * Sport ids are sorted and joined, so {3, 1} becomes 1,3; a null results list counts as none
     * and gives Empty.
     */
    private suspend fun load(current: ResultsFilterLocalDataSource.Filter): List<ResultItem> = withContext(dispatchers.io) {
        serviceGenerator.getService(ResultsService::class).getResults(
            current.day.toString(), current.sportIds.sorted().joinToString(","), screenType == ResultsScreenType.CYBER,
            requestParamsDataSource.getLanguage(),
        ).results.orEmpty().map { it.toResultItem() }
    }

    /** The day whose finished games are shown. */
    fun day(): LocalDate = filter.getFilter().value.day

    /**
     * Only writes the filter; the reload comes from the init collector once the filter emits.
     */
    fun onDaySelected(day: LocalDate) = filter.setDay(day)

    fun onBackPressed() = router.exit()
}
