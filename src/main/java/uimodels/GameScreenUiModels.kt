package uimodels

import java.io.Serializable
import org.melvorix.renbeno.classic.impl.presentation.models.CardIdentity
import org.melvorix.renbeno.classic.impl.presentation.models.GameScreenCardTabsType

/** What the classic game screen is opened with: the game, its sport and sub-game, whether it is live, its graph's key and first tab. */
data class GameScreenInitParams(
    val gameId: Long,
    val sportId: Long,
    val subGameId: Long,
    val live: Boolean,
    val screenKey: String,
    val tabType: GameScreenCardTabsType,
) : Serializable

/** The card's tabs as shown. */
data class CardTabsStateModel(val informationSelected: Boolean, val broadcastPosition: Int, val identity: CardIdentity)

/** The match info as shown: teams (a followed one starred), score, clock and period texts. */
data class GameInfoStateModel(
    val teams: String,
    val score: String,
    val timer: String,
    val period: String,
    val expanded: Boolean,
)

/** The broadcast tab: what can be watched and whether it is shown now. */
data class GameVideoStateModel(val videoAvailable: Boolean, val zoneAvailable: Boolean, val shown: Boolean, val position: Int)

/** The content below the card: the game's markets or its related games, and the move-to-live notice. */
data class GameContentStateModel(
    val gameId: Long,
    val live: Boolean,
    val showBetting: Boolean,
    val showStub: Boolean,
    val stubLoading: Boolean,
    /** Milliseconds left of the wait for live. */
    val stubMillisLeft: Long,
)

/** The background image's address and whether it is the night look. */
data class BackgroundStateModel(val imageUrl: String, val nightMode: Boolean)
