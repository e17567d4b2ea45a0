package scenarios

import models.AvailableTaskModel

/** The active daily task to remind the user of (at most once a day), null when none is due. */
interface GetActiveDailyTaskScenario {
    suspend operator fun invoke(): AvailableTaskModel?
}
