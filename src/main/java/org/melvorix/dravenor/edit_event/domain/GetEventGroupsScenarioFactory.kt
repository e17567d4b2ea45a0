/*
 * Supplies GetEventGroupsScenario instances to the dependency graph. get() asks each of the four
 * providers for a value at call time, in constructor order, and passes the values to a new
 * scenario. Nothing is cached here, so each call builds a separate scenario, and the scoping of
 * its dependencies is whatever the providers give.
 */
package org.melvorix.dravenor.edit_event.domain

import coef.BetInteractor
import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/** Builds a new [GetEventGroupsScenario] from its providers on each get(). */
class GetEventGroupsScenarioFactory(
    private val eventRepository: Provider<EventRepository>,
    private val getGameEventStreamUseCase: Provider<GetGameEventStreamUseCase>,
    private val betInteractor: Provider<BetInteractor>,
    private val getRemoteConfigUseCase: Provider<GetRemoteConfigUseCase>,
) : Factory<GetEventGroupsScenario> {
    /**
     * The providers are read here rather than in the constructor, so a provider that yields new
     * objects gives each scenario its own.
     */
    override fun get() = GetEventGroupsScenario(eventRepository.get(), getGameEventStreamUseCase.get(), betInteractor.get(),
        getRemoteConfigUseCase.get())

    companion object {
        // @JvmStatic lets Java callers write GetEventGroupsScenarioFactory.create without going
        // through the Companion object.
        @JvmStatic
        fun create(
            eventRepository: Provider<EventRepository>,
            getGameEventStreamUseCase: Provider<GetGameEventStreamUseCase>,
            betInteractor: Provider<BetInteractor>,
            getRemoteConfigUseCase: Provider<GetRemoteConfigUseCase>,
        ) = GetEventGroupsScenarioFactory(eventRepository, getGameEventStreamUseCase, betInteractor, getRemoteConfigUseCase)
    }
}
