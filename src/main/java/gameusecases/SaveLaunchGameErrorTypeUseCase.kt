package gameusecases

import gameevents.ProgressEvents
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Tells the game screen that its game's launch failed and is being retried (its error shows until a launch gives a result). */
class SaveLaunchGameErrorTypeUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(event: ProgressEvents) {
        repository.progress.value = event
    }
}
