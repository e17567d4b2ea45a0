package org.melvorix.renbeno.core.data.datasource.local

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The sub-games one game screen's filter hides, kept while the screen is open. */
class SubGameFiltersLocalDataSource {
    private val hidden = MutableStateFlow<Set<Long>>(emptySet())

    fun hiddenIds(): StateFlow<Set<Long>> = hidden

    fun update(ids: Set<Long>) {
        hidden.value = ids
    }
}
