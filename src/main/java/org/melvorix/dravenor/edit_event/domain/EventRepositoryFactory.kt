package org.melvorix.dravenor.edit_event.domain

import game.GameFeature
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new [EventRepository] from its providers on each get(). */
class EventRepositoryFactory(private val gameFeature: Provider<GameFeature>) : Factory<EventRepository> {
    override fun get() = EventRepository(gameFeature.get())

    companion object {
        @JvmStatic
        fun create(gameFeature: Provider<GameFeature>) = EventRepositoryFactory(gameFeature)
    }
}
