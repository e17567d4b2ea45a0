/*
 * Writes the compact mode flag through the app config, passing the value unchanged.
 */
package org.melvorix.dravenor.history.domain.usecases

import settingsprefs.AppConfig

class SetCompactModeUseCase(private val settingsPrefsRepository: AppConfig) {

    operator fun invoke(isCompact: Boolean) {
        return settingsPrefsRepository.setCompactMode(isCompact)
    }
}
