package gameusecases

import gameevents.ScenarioEvent
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Marks the game's common state as retrying after a failed launch, or as fresh after a result. */
class UpdateGameCommonStateUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(event: ScenarioEvent) {
        val state = repository.commonState.value ?: return
        repository.commonState.value = state.copy(retrying = event == ScenarioEvent.GameEvent)
    }
}
