package org.melvorix.dravenor.edit_event.data

import retrofit2.http.GET
import retrofit2.http.Query

/** The back end's markets of one game, grouped, for picking another event of it in an edited coupon. */
interface GameEventsApi {
    @GET("Edit/GameEvents")
    suspend fun getGameEvents(@Query("gameId") gameId: Long, @Query("live") live: Boolean): GameEventsResponse
}

/** A game with its market groups as the back end sends them. */
class GameEventsResponse(
    val gameId: Long? = null,
    val team1: String? = null,
    val team2: String? = null,
    val start: Long? = null,
    val groups: List<Group>? = null,
) {
    /** One market group: its id and its markets. */
    class Group(val groupId: Long? = null, val events: List<Event>? = null)

    /** One market: its type and parameter, name, coefficient and whether it takes no bets now. */
    class Event(val type: Long? = null, val param: Double? = null, val name: String? = null, val coef: Double? = null, val blocked: Boolean? = null)
}
