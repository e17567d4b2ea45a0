package gameusecases

import org.melvorix.renbeno.core.data.GameScreenRepository

/** Chooses the sub-game whose markets the screen shows. */
class UpdateCurrentSubGameModelUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(subGameId: Long) {
        repository.currentSubGameId.value = subGameId
    }
}
