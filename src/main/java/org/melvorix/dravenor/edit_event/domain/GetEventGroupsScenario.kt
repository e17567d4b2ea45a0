package org.melvorix.dravenor.edit_event.domain

import coef.BetInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/**
 * The market groups of a game to pick an event from, kept up to date while the game is live:
 * coefficients shown as the user reads them, every market blocked while betting is off in the
 * remote config, and groups without markets left out.
 */
class GetEventGroupsScenario(
    private val eventRepository: EventRepository,
    private val getGameEventStreamUseCase: GetGameEventStreamUseCase,
    private val betInteractor: BetInteractor,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) {
    operator fun invoke(gameId: Long, isLive: Boolean): Flow<GameEventsModel> =
        getGameEventStreamUseCase(isLive) { eventRepository.getGameEvents(gameId, isLive) }.map { game ->
            val bettingDisabled = getRemoteConfigUseCase().isBettingDisabled
            game.copy(groups = game.groups.filter { it.events.isNotEmpty() }.map { group ->
                group.copy(events = group.events.map { event ->
                    event.copy(coefText = betInteractor.formatCoef(event.coef), blocked = event.blocked || bettingDisabled)
                })
            })
        }
}
