package org.melvorix.dravenor.edit_event.domain

import game.GameFeature

/** A game's markets, read from the back end through [gameFeature]. */
class EventRepository(private val gameFeature: GameFeature) {

    /** The game [gameId] (live or not, by [isLive]) with its market groups; markets without a group id are dropped. */
    suspend fun getGameEvents(gameId: Long, isLive: Boolean): GameEventsModel {
        val response = gameFeature.gameEventsApi().getGameEvents(gameId, isLive)
        val groups = response.groups.orEmpty().mapNotNull { group ->
            val groupId = group.groupId ?: return@mapNotNull null
            EventGroupModel(groupId, group.events.orEmpty().map { event ->
                val coef = event.coef ?: 0.0
                EventModel(gameId, groupId, event.type ?: 0L, event.param ?: 0.0, event.name.orEmpty(), coef, coef.toString(),
                    event.blocked ?: false)
            })
        }
        return GameEventsModel(response.gameId ?: gameId, isLive, response.team1.orEmpty(), response.team2.orEmpty(),
            response.start ?: 0L, groups)
    }
}
