package broadcasting

import kotlinx.coroutines.flow.Flow

/** Whether the broadcast player service plays. */
class GetBroadcastingServiceRunningStreamUseCase(private val state: BroadcastingServiceState) {
    operator fun invoke(): Flow<Boolean> = state.running
}
