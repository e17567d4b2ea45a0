package quickbet

/** Turns quick bets on or off (the game screen's setter). */
class RegistrationAnalytics(private val settings: QuickBetSettings) {
    fun setEnabled(enabled: Boolean) = settings.set(enabled)
}
