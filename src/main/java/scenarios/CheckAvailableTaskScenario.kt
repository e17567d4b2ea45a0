package scenarios

/** Whether to tell the user now that a daily task is there to take (at most once a day). */
interface CheckAvailableTaskScenario {
    suspend operator fun invoke(): Boolean
}
