package scenarios

import kotlinx.coroutines.flow.Flow
import models.DailyTaskOnboardingState

/** Whether to show the daily tasks' onboarding, after each change of what decides it. */
interface GetDailyTaskOnboardingStreamScenario {
    operator fun invoke(): Flow<DailyTaskOnboardingState>
}
