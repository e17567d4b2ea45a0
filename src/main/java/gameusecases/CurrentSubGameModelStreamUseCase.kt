package gameusecases

import gamemodels.SubGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository

/** The sub-game chosen on the screen; the first shown one until one is chosen or when the chosen one is filtered out. */
class CurrentSubGameModelStreamUseCase(
    private val repository: GameScreenRepository,
    private val subGamesStreamUseCase: SubGamesStreamUseCase,
) {
    operator fun invoke(): Flow<SubGame> =
        combine(subGamesStreamUseCase(), repository.currentSubGameId) { subGames, chosen ->
            subGames.firstOrNull { it.id == chosen } ?: subGames.firstOrNull()
        }.filterNotNull().distinctUntilChanged()
}
