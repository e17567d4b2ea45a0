/*
 * Dagger factory for the events scenario. Each get() pulls the service use case and the events use
 * case from their providers and constructs a new scenario with them.
 */
package org.melvorix.statistic.game_events.domain

import dagger.internal.Factory
import javax.inject.Provider
import services.GetServiceUseCase

/** Makes the game events' scenario. */
class GetGameEventsScenarioImplFactory(
    private val getServiceUseCase: Provider<GetServiceUseCase>,
    private val gameEventsUseCase: Provider<GameEventsUseCase>,
) : Factory<GetGameEventsScenarioImpl> {
    /**
     * The order must match the scenario's constructor, with the service use case first.
     */
    override fun get() = GetGameEventsScenarioImpl(getServiceUseCase.get(), gameEventsUseCase.get())

    companion object {
        @JvmStatic
        fun create(getServiceUseCase: Provider<GetServiceUseCase>, gameEventsUseCase: Provider<GameEventsUseCase>) =
            GetGameEventsScenarioImplFactory(getServiceUseCase, gameEventsUseCase)
    }
}
