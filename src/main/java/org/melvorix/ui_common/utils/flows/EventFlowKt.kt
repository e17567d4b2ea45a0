/*
 * Builds a one-shot event flow: no replay, one buffered slot, and the oldest event is dropped when
 * full, so emit never suspends.
 */
package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

fun <T : Any> createEventFlow(): MutableSharedFlow<T> {
    return MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
