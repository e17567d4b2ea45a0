package gameusecases

import gamemodels.GameCommonStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Where the screen's game stands, on every change. */
class GameCommonStateStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<GameCommonStateModel> = repository.commonState.filterNotNull()
}
