package org.melvorix.feed.popular.domain.usecases

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import org.melvorix.feed.popular.domain.utils.DataResult
import yo.LiveGameModel

/**
 * Turns each load of the feed's games (a [Result] of a list of [LiveGameModel]) into the top line
 * games' [DataResult]: a successful load becomes Success with the line (not live) games of sport
 * [key] (every sport when null), soonest first, its time kept in [timeRef] and [flagRef] set; a
 * failed load becomes Error only while no games were shown yet (flag unset), after that the
 * games on screen stay until the next successful load.
 */
class TopLineCollector(
    private val downstream: FlowCollector<DataResult<List<LiveGameModel>>>,
    private val key: Any?,
    private val timeRef: Ref.LongRef,
    private val flagRef: Ref.BooleanRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val load = value as Result<*>
        load.onSuccess { games ->
            val lineGames = (games as List<*>).filterIsInstance<LiveGameModel>()
                .filter { !it.live && (key == null || it.sportId == key) }
                .sortedBy { it.startTime }
            timeRef.element = System.currentTimeMillis()
            flagRef.element = true
            downstream.emit(DataResult.Success(lineGames))
        }.onFailure { error ->
            if (!flagRef.element) downstream.emit(DataResult.Error(error))
        }
    }
}
