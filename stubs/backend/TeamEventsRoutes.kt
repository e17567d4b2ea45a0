/*
 * Part of the back end's stand-in (see BackendServer): the games of one team in the live or line
 * feed, from the sports area's games (backend/data/sports.json).
 */
package backend

object TeamEventsRoutes : Routes {
    override fun register(routing: Routing) {
        // the games of team `teamId` in the feed (`live` or `line`), soonest first, a sport's entry
        // each; with `sports` (ids with commas) only games of those sports; the score only while live
        routing.get("/teamEvents/v1/{feed}/games") { request ->
            val feed = request.required("feed")
            if (feed != "live" && feed != "line") throw HttpError(404, "Unknown feed $feed")
            val teamId = request.required("teamId").toLongOrNull() ?: throw HttpError(400, "teamId is not a number")
            val sportIds = request.param("sports").orEmpty().split(',').filter { it.isNotBlank() }
                .map { it.toLongOrNull() ?: throw HttpError(400, "sports holds a non-number") }.toSet()
            val champs = Store.objects("sports", "champs").associateBy { it["id"].asLong }
            val sports = Store.objects("sports", "sports").associateBy { it["id"].asLong }
            Store.objects("sports", "games")
                .filter { game ->
                    game["live"].asBoolean == (feed == "live") &&
                        listOf("teamOne", "teamTwo").any { game.getAsJsonObject(it)["id"].asLong == teamId } &&
                        (sportIds.isEmpty() || game["sportId"].asLong in sportIds)
                }
                .sortedBy { it["start"].asLong }
                .groupBy { it["sportId"].asLong }
                .map { (sportId, games) ->
                    Json.obj("sport" to Json.obj("id" to sportId, "name" to sports[sportId]?.get("name")?.asString),
                        "games" to games.map { game ->
                            Json.obj("id" to game["id"].asLong, "champId" to game["champId"].asLong,
                                "champName" to champs[game["champId"].asLong]?.get("name")?.asString,
                                "team1" to game.getAsJsonObject("teamOne")["name"].asString,
                                "team2" to game.getAsJsonObject("teamTwo")["name"].asString,
                                "timeStart" to game["start"].asLong,
                                "score" to if (feed == "live") game["score"]?.takeIf { !it.isJsonNull }?.asString else null)
                        })
                }
        }
    }
}
