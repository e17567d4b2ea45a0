package gameusecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import matchcache.CachePenaltyModel
import org.melvorix.renbeno.core.data.GameScreenRepository

/** A live game's penalty shoot-out, once there is one. */
class CachePenaltyModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<CachePenaltyModel> = repository.penalty.filterNotNull()
}
