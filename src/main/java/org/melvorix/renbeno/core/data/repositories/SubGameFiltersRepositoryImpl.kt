/*
 * Reads and edits the set of hidden sub-game ids held in the screen's local source.
 */
package org.melvorix.renbeno.core.data.repositories

import kotlinx.coroutines.flow.StateFlow
import org.melvorix.renbeno.core.data.datasource.local.SubGameFiltersLocalDataSource
import repository.SubGameFiltersRepository

/** The filter's hidden sub-games, kept in [source]. */
class SubGameFiltersRepositoryImpl(private val source: SubGameFiltersLocalDataSource) : SubGameFiltersRepository {
    override fun hiddenSubGameIds(): StateFlow<Set<Long>> = source.hiddenIds()

    override fun setShown(id: Long, shown: Boolean) {
        val hidden = source.hiddenIds().value
        // From hidden {4}, setShown(4, true) leaves {} and setShown(7, false) leaves {4, 7};
        // repeating a call changes nothing.
        source.update(if (shown) hidden - id else hidden + id)
    }
}
