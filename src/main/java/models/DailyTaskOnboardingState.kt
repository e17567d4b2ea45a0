package models

/** Whether to show the daily tasks' onboarding: [show] it or not, or unknown while the tasks can't be loaded. */
sealed interface DailyTaskOnboardingState {
    data class Content(val show: Boolean) : DailyTaskOnboardingState
    data object Unavailable : DailyTaskOnboardingState
}
