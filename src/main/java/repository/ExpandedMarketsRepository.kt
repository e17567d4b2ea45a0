package repository

import kotlinx.coroutines.flow.StateFlow
import org.melvorix.renbeno.core.data.datasource.local.ExpandedMarketsLocalDataSource

/** Which markets the user opened on a game screen, kept in [source]. */
class ExpandedMarketsRepository(private val source: ExpandedMarketsLocalDataSource) {
    fun expandedIds(): StateFlow<Set<Long>> = source.expandedIds

    /** Opens market [marketId] when [expanded], else closes it. */
    fun setExpanded(marketId: Long, expanded: Boolean) {
        val ids = source.expandedIds.value
        source.expandedIds.value = if (expanded) ids + marketId else ids - marketId
    }

    fun collapseAll() {
        source.expandedIds.value = emptySet()
    }
}
