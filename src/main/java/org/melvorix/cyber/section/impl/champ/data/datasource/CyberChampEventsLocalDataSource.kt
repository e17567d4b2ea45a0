package org.melvorix.cyber.section.impl.champ.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.melvorix.betting.core.zip.domain.model.FeedKind

/** Signals that a feed's games changed (a refresh asked for), once on observing and again on each [notifyChanged]. */
class CyberChampEventsLocalDataSource {
    private val versions = FeedKind.entries.associateWith { MutableStateFlow(0) }

    fun observeEvents(feedKind: FeedKind): Flow<Unit> = versions.getValue(feedKind).map { }

    fun notifyChanged(feedKind: FeedKind) {
        versions.getValue(feedKind).value++
    }
}
