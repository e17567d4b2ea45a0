package scenarios

import kotlinx.coroutines.flow.Flow

/** Sends each daily-task status change that was marked as due to the back end while collected. */
interface DailyTaskUpdateStatusStreamScenario {
    operator fun invoke(): Flow<Unit>
}
