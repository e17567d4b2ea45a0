/*
 * Part of the back end's stand-in (see BackendServer): the sports area's statistics (line-ups of
 * games), from backend/data/sports.json.
 */
package backend

import com.google.gson.JsonObject

object SportsRoutes : Routes {
    private fun games() = Store.list("sports", "games").map { it.asJsonObject }

    private fun game(id: String): JsonObject =
        games().firstOrNull { it["id"].asString == id } ?: throw HttpError(404, "Unknown game $id")

    override fun register(routing: Routing) {
        // the line-ups of a game, in the data set's order; with teamId only that team's
        routing.get("/statisticGame/v1/lineups") { request ->
            val game = game(request.required("gameId"))
            val teamIds = listOf("teamOne", "teamTwo").map { game.getAsJsonObject(it)["id"].asLong }
            val teamId = request.param("teamId")?.toLongOrNull()
            if (teamId != null && teamId !in teamIds) throw HttpError(404, "Team $teamId doesn't play game ${game["id"].asString}")
            val teams = Store.list("sports", "lineups").map { it.asJsonObject }
                .filter { it["gameId"].asString == game["id"].asString && (teamId == null || it["teamId"].asLong == teamId) }
                .map { lineUp ->
                    val team = listOf("teamOne", "teamTwo").map { game.getAsJsonObject(it) }
                        .first { it["id"].asLong == lineUp["teamId"].asLong }
                    Json.obj("teamId" to team["id"].asLong, "teamName" to team["name"].asString,
                        "formation" to lineUp["formation"].asString, "players" to lineUp["players"])
                }
            Json.obj("teams" to teams)
        }
    }
}
