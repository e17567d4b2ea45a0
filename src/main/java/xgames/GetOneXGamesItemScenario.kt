package xgames

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesItem
import org.melvorix.main_menu.impl.data.MainMenuRepository

/** The in-house games, as the back end lists them for the user's country. */
class GetOneXGamesItemScenario(private val repository: MainMenuRepository) {
    suspend operator fun invoke(): List<OneXGamesItem> = repository.getOneXGames()
}
