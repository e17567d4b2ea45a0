package gamesconfig

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import org.melvorix.main_menu.impl.data.MainMenuRepository

/** Loads the in-house games that the back end runs for the app's partner and keeps the list. */
class GamesConfigUseCase(private val mainMenuRepository: MainMenuRepository) {
    @Volatile
    private var games: List<OneXGamesItem> = emptyList()

    /** The kept list, empty before the first load. */
    fun games(): List<OneXGamesItem> = games

    suspend operator fun invoke(): List<OneXGamesItem> = mainMenuRepository.getOneXGames().also { games = it }
}
