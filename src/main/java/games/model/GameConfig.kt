package games.model

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType

/**
 * What one in-house game's screen offers: the game, whether it is the new version of its screen,
 * and whether it offers auto spins, a fast mode, bonus games and a demo play.
 */
data class GameConfig(
    val gameType: OneXGamesType,
    val isNewGame: Boolean,
    val autoSpinAllowed: Boolean,
    val fastModeAllowed: Boolean,
    val bonusGamesAllowed: Boolean,
    val demoAllowed: Boolean,
)
