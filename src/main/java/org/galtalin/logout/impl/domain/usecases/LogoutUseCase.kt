package org.galtalin.logout.impl.domain.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import usersettings.SettingsRepository

/** Closes the signed-in user's session on the back end. */
class LogoutUseCase(
    private val tokenRefresher: TokenRefresher,
    private val settingsRepository: SettingsRepository,
) {
    suspend fun execute() = tokenRefresher.runWithToken { token: String -> settingsRepository.logout(token) }
}
