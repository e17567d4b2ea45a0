package broadcasting

import broadcastingevents.BroadcastingServiceEvent
import kotlinx.coroutines.flow.Flow

/** What the broadcast player service asks of the game screen. */
class GetBroadcastingServiceEventStreamUseCase(private val state: BroadcastingServiceState) {
    operator fun invoke(): Flow<BroadcastingServiceEvent> = state.events
}
