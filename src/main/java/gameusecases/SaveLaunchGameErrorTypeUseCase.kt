package gameusecases

import gameevents.ProgressEvents
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Tells the game screen whether its game is loading (a failed launch shows progress until it is retried). */
class SaveLaunchGameErrorTypeUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(event: ProgressEvents) {
        repository.progress.value = event
    }
}
