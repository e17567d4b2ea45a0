package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge

/**
 * If [StateFlow] has already it's value and a new flow called upon a given [StateFlow],
 * it skip the first stateFlow's value, no matter what [SharingStarted] strategy
 * you choose. It's fine if the given [StateFlow] / [SharedFlow]'s value is already stored in
 * the flow that calls it, but in case if there's some logic involved in stored results,
 * e.g. if the flow waits it's given [StateFlow] once again before reset its variables,
 * you'll definitely face a pretty bad unobvious bug.
 * This sharing mechanism is able to reset [MutableSharedFlow]'s with replay greater that 0 caches
 */
class ResetReplayingSharingStarted(
    private val sharingStarted: SharingStarted
) : SharingStarted {
    /**
     * Capacity 2 fits the STOP_AND_RESET and START pair sent by one reset.
     */
    private val resetCommands: MutableSharedFlow<SharingCommand> =
        MutableSharedFlow<SharingCommand>(extraBufferCapacity = 2)

    /**
     * Reset commands are interleaved with the wrapped strategy's own commands.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        merge(resetCommands, sharingStarted.command(subscriptionCount))

    fun resetReplayCache() {
        // Stop and clear first, then start again; the reverse order would leave sharing stopped.
        resetCommands.tryEmit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        resetCommands.tryEmit(SharingCommand.START)
    }

    companion object
}
