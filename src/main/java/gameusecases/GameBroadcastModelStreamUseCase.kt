/*
 * Exposes the repository's broadcast as a flow and skips its null values, so collectors see only a
 * loaded broadcast model.
 */
package gameusecases

import broadcast.GameBroadcastModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.renbeno.core.data.GameScreenRepository

/** What the game offers to watch. */
class GameBroadcastModelStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(): Flow<GameBroadcastModel> = repository.broadcast.filterNotNull()
}
