/*
 * Reports whether compact mode is on by asking the app config.
 */
package org.melvorix.dravenor.history.domain.usecases

import settingsprefs.AppConfig

class IsCompactModeUseCase(private val settingsPrefsRepository: AppConfig) {

    operator fun invoke(): Boolean {
        return settingsPrefsRepository.isCompactMode()
    }
}
