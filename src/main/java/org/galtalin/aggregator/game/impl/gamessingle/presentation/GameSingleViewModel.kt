package org.galtalin.aggregator.game.impl.gamessingle.presentation

import androidx.lifecycle.ViewModel
import navigation.GameParams
import router.Router

/**
 * A single casino game's screen: it plays the game [params] names from its launch address; closing
 * it leaves through the app's [router].
 */
class GameSingleViewModel(private val params: GameParams, private val router: Router) : ViewModel() {

    /** The address from which the game is played. */
    fun gameUrl(): String = params.launchUrl

    /** Whether the game's wallet is to be topped up before the game (its wallet screens do that). */
    fun needTransfer(): Boolean = params.needTransfer

    fun onCloseClick() = router.exit()
}
