package gameusecases

import gamemodels.SubGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.melvorix.renbeno.core.data.GameScreenRepository
import repository.SubGameFiltersRepository

/** The game's sub-games the user's filter leaves; the main game is never filtered out. */
class SubGamesStreamUseCase(
    private val repository: GameScreenRepository,
    private val filters: SubGameFiltersRepository,
) {
    operator fun invoke(): Flow<List<SubGame>> =
        combine(repository.subGames, filters.hiddenSubGameIds()) { subGames, hidden ->
            subGames.filter { it is SubGame.Main || it.id !in hidden }
        }
}
