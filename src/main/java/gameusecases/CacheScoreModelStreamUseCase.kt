package gameusecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository
import scores.MatchCacheScoreModel

/** A live game's score, now and before its last change. */
class CacheScoreModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<MatchCacheScoreModel> = repository.score.filterNotNull()
}
