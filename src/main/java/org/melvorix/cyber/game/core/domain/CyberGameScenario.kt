package org.melvorix.cyber.game.core.domain

import gamemodel.CyberGameStateModel

/** Loads a cyber game screen's game and keeps it up to date while the screen runs. */
interface CyberGameScenario {
    /** Runs until the game is gone or the caller is cancelled; each state found goes to [Params.stateListener]. */
    suspend fun launch(params: Params)

    /** [stateListener] hears every state the scenario finds for the game of sport [sportId]. */
    class Params(val stateListener: StateListener, val sportId: Long)

    fun interface StateListener {
        fun onStateChanged(state: CyberGameStateModel)
    }
}
