package gamessection

import app.casino.screens.GameScreenFactory
import appscreens.NavigationScreen
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.client1.features.main.MainScreen
import org.melvorix.favorites.impl.presentation.screen.FavoriteFragment
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import org.melvorix.games_section.feature.bonuses.presentation.fragments.GamesBonusesFragment

/**
 * The games section's screens. A game opens its own game screen (with its bonus); the user's favourites open the
 * favourites screen and the user's bonuses the games' bonuses screen; the section's lists (all games, a category, a
 * promo type, the live and popular games and the tournaments) are shown on the main (popular) page's games cards and categories.
 */
class GamesSectionScreensFactory {

    /** The game [gameId]'s screen, played with [bonus]; fails for a game the app has no screen for. */
    fun namedGameScreen(gameId: Long, gameName: String, bonus: GameBonus = GameBonus.empty()): NavigationScreen =
        checkNotNull(GameScreenFactory.createGame(gameId, bonus)) { "No screen for the game $gameId ($gameName)" }

    fun gameScreen(gameId: Long): Screen = namedGameScreen(gameId, "")

    fun gameInfoScreen(gameId: Long): Screen = namedGameScreen(gameId, "")

    fun gameTypeScreen(gameType: OneXGamesType): Screen = namedGameScreen(gameType.gameId, gameType.name)

    /** The lucky wheel's prize: the game [bannerId] played with [bonus]. */
    fun luckyWheelBonusScreen(bannerId: Long, bonus: GameBonus): Screen = namedGameScreen(bannerId, "", bonus)

    fun favoritesScreen(): Screen = FavoriteFragment.Screen()

    fun gamesSectionScreen(): NavigationScreen = MainScreen()

    fun sectionScreen(): Screen = MainScreen()

    fun gamesListScreen(): Screen = MainScreen()

    fun popularGamesScreen(): Screen = MainScreen()

    fun liveScreen(): Screen = MainScreen()

    fun categoryScreen(categoryId: Int): Screen = MainScreen()

    fun promoTypeScreen(promoTypeId: Int): NavigationScreen = MainScreen()

    fun bonusesScreen(source: GamesBonusSourceScreen): Screen = GamesBonusesFragment.Screen(source)

    fun tournamentScreen(fromGames: Boolean, title: String, bgName: String, prizeName: String): Screen = MainScreen()
}
