package event

import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase

/** The event-card feature as the edit-event graph takes it: the stream of a game's events. */
interface EventFeature {
    fun getGameEventStreamUseCase(): GetGameEventStreamUseCase
}
