package dailytasks.onboarding

/** What the screen that opened the daily tasks' onboarding hears back from it. */
fun interface DailyTaskOnboardingCallback {
    /** The user closed the onboarding sheet. */
    fun onOnboardingClosed()
}
