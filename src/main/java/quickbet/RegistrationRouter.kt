package quickbet

import kotlinx.coroutines.flow.Flow

/** Whether quick bets are on, now and after each change (the game screen's stream). */
class RegistrationRouter(private val settings: QuickBetSettings) {
    operator fun invoke(): Flow<Boolean> = settings.enabled
}
