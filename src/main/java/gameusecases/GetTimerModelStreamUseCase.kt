package gameusecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository
import timer.TimerModel

/** The game's clock as the feed last gave it. */
class GetTimerModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<TimerModel> = repository.timer.filterNotNull()
}
