package broadcasting

import broadcastingevents.BroadcastingServiceEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The broadcast player service's state as the screens see it: whether it plays, and what it asked for. */
class BroadcastingServiceState {
    val running = MutableStateFlow(false)
    val events = MutableSharedFlow<BroadcastingServiceEvent>(extraBufferCapacity = 8)

    /** The service reports [event]; a stop also ends [running]. */
    fun report(event: BroadcastingServiceEvent) {
        if (event == BroadcastingServiceEvent.Stopped) running.value = false
        events.tryEmit(event)
    }
}
