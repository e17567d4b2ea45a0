package gameusecases

import gamemodels.GameDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository

/** The game as its feed last gave it. */
class GameDetailsModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<GameDetailsModel> = repository.details.filterNotNull()
}
