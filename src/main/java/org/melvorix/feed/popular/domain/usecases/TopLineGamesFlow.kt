package org.melvorix.feed.popular.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import org.melvorix.feed.popular.domain.utils.DataResult
import yo.LiveGameModel

// Maps the values of the source flow into top line game results through TopLineCollector.
class TopLineGamesFlow(
    val source: Flow<Any?>,
    val key: Any?,
    val timeRef: Ref.LongRef,
    val flagRef: Ref.BooleanRef,
) : Flow<DataResult<List<LiveGameModel>>> {
    override suspend fun collect(collector: FlowCollector<DataResult<List<LiveGameModel>>>) {
        // Each collection gets a fresh TopLineCollector, but timeRef and flagRef are the same
        // objects, so their values persist across collections.
        source.collect(TopLineCollector(collector, key, timeRef, flagRef))
    }
}
