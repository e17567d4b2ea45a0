package gamessection

import gamemodels.FavoriteGame
import kotlinx.coroutines.flow.Flow
import org.melvorix.balance.model.BalanceModel
import repository.GamesRepository

/** The user's favourite in-house games as the back end keeps them, then as they change here. */
class GetFavoritesGamesScenario(private val gamesRepository: GamesRepository) {
    operator fun invoke(): Flow<List<FavoriteGame>> = gamesRepository.getFavoritesStream()
}

/** Takes game [gameId] out of the user's favourites; gives the favourites left. */
class RemoveFavoriteScenario(private val gamesRepository: GamesRepository) {
    suspend operator fun invoke(gameId: Long): List<FavoriteGame> = gamesRepository.removeFavorite(gameId)
}

/** Empties the user's favourite in-house games, on the back end and here. */
class ClearFavoritesUseCase(private val gamesRepository: GamesRepository) {
    suspend operator fun invoke() = gamesRepository.clearFavorites()
}

/** The wallet the games section plays with: the balance chosen for the games, if any. */
class GetGamesSectionWalletUseCase(private val gamesRepository: GamesRepository) {
    operator fun invoke(): BalanceModel? = gamesRepository.getSelectedBalance()
}
