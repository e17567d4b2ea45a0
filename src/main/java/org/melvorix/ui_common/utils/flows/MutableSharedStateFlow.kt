package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Combines SharedFlow with FlowCollector, so holders can emit values directly.
 */
interface MutableSharedStateFlow<T> : SharedFlow<T>, FlowCollector<T>

/**
 * Events that wait in a buffer of extraBufferCapacity (or bufferSize, the name some callers use)
 * while nobody collects, and are shared in scope with every collector present when they are
 * taken; onBufferOverflow decides what a full buffer does (DROP_OLDEST: a newer event replaces the
 * oldest waiting one, so emit never suspends). Cancelling scope stops the sharing.
 */
fun <T> MutableSharedStateFlow(
    scope: CoroutineScope,
    extraBufferCapacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    bufferSize: Int = extraBufferCapacity,
): MutableSharedStateFlow<T> = ChannelSharedStateFlow(scope, bufferSize, onBufferOverflow)

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class ChannelSharedStateFlow<T>(
    scope: CoroutineScope,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    private val buffer: Channel<T> = Channel(capacity, onBufferOverflow),
) : MutableSharedStateFlow<T>,
    SharedFlow<T> by buffer.receiveAsFlow().shareIn(scope, SharingStarted.WhileSubscribed()) {

    override suspend fun emit(value: T) = buffer.send(value)
}
