package bonusgames

import app.casino.screens.GameScreenFactory
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon

/** The bonus games: each opens its in-house game screen. */
class BonusGamesFeature {
    private val factory = BonusGamesScreenFactory()

    fun bonusGamesScreenFactory(): BonusGamesScreenFactory = factory

    /** Makes a bonus game's screen. */
    class BonusGamesScreenFactory {
        /** The screen of the native [gameType] if given, else of [gameId]; fails for a game the app has no screen for. */
        fun bonusGameScreen(gameId: Long, gameType: OneXGamesTypeCommon?, gameName: String): Screen {
            val id = (gameType as? OneXGamesTypeCommon.OneXGamesTypeNative)?.gameType?.gameId ?: gameId
            return checkNotNull(GameScreenFactory.createGame(id)) { "No screen for the game $id ($gameName)" }
        }
    }
}
