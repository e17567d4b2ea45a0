package resultsfilter

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The results screens' filter, kept while the app runs: the day shown and the sports chosen (none: all). */
class ResultsFilterLocalDataSource {
    /** A results filter: [day] and the [sportIds] chosen. */
    data class Filter(val day: LocalDate, val sportIds: Set<Long>)

    private val filter = MutableStateFlow(Filter(LocalDate.now(), emptySet()))

    fun getFilter(): StateFlow<Filter> = filter.asStateFlow()

    fun setDay(day: LocalDate) = filter.update { it.copy(day = day) }

    private inline fun MutableStateFlow<Filter>.update(change: (Filter) -> Filter) { value = change(value) }
}
