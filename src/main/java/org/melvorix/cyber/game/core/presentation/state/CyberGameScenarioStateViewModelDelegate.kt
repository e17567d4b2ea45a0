package org.melvorix.cyber.game.core.presentation.state

import gamemodel.CyberGameStateModel
import org.melvorix.cyber.game.core.domain.CyberGameScenario
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/**
 * Keeps in the screen's saved state the kind of the last state its game scenario found (so a
 * recreated screen knows whether its game was still on).
 */
class CyberGameScenarioStateViewModelDelegate : ViewModelDelegate() {
    fun getScenarioStateListener(): CyberGameScenario.StateListener = CyberGameScenario.StateListener { state ->
        savedStateHandle()[KEY_LAST_STATE] = state.javaClass.simpleName
    }

    private companion object {
        const val KEY_LAST_STATE = "KEY_CYBER_SCENARIO_STATE"
    }
}
