package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A flow of one-off actions (navigation, messages): an action sent while nobody collects waits,
 * up to bufferCapacity of them, and goes to the next collector; once a collector has received an
 * action, later collectors don't get it again. When the buffer is full, onBufferOverflow decides:
 * DROP_OLDEST (the default) drops the oldest waiting action, so sending never fails.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class OneExecuteActionFlow<T>(
    bufferCapacity: Int = DEFAULT_BUFFER_CAPACITY,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST,
) : SharedFlow<T>, FlowCollector<T> {

    private val actions = MutableSharedFlow<T>(replay = bufferCapacity, onBufferOverflow = onBufferOverflow)

    /** The actions that wait for a collector. */
    override val replayCache: List<T>
        get() = actions.replayCache

    /** Each collector gets the waiting actions, then the new ones; what it gets stops waiting. */
    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        actions.collect { action ->
            actions.resetReplayCache()
            collector.emit(action)
        }

    /** Sends the action, suspending while a SUSPEND buffer is full. */
    override suspend fun emit(value: T) = actions.emit(value)

    /** Sends the action without suspending; false when a SUSPEND buffer is full. */
    fun tryEmit(value: T): Boolean = actions.tryEmit(value)

    /** Sends the action from code that doesn't suspend; false when a SUSPEND buffer is full. */
    fun send(value: T): Boolean = actions.tryEmit(value)

    private companion object {
        const val DEFAULT_BUFFER_CAPACITY = 64
    }
}
