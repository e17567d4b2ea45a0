package quickbet

/** Whether quick bets are on (the game screen's check). */
class RegistrationConfig(private val settings: QuickBetSettings) {
    operator fun invoke(): Boolean = settings.enabled.value
}
