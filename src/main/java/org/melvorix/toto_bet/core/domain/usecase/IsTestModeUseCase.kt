/*
 * Reports test mode as whether the debug settings enable the sports menu.
 */
package org.melvorix.toto_bet.core.domain.usecase

import app.settings2.DebugSettings

class IsTestModeUseCase(
    private val testRepository: DebugSettings
) {
    operator fun invoke(): Boolean = testRepository.isSportsMenuEnabled()
}
