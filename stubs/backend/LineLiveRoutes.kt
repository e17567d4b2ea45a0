/*
 * Part of the back end's stand-in (see BackendServer): the games of the line (before their start)
 * and the live (being played) with their coefficients. A request names its mode in the path and
 * the user's country in the query; a game with no "countries" is offered everywhere. Where the
 * query carries the user's id (the user's coefficients are cut), each coefficient is lowered by the
 * data set's "cutMargin". An unknown mode is answered with the BadRequest error code.
 */
package backend

object LineLiveRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/LineLive/{mode}/GameCoefs") { request ->
            val live = when (request.required("mode")) {
                "live" -> true
                "line" -> false
                else -> return@get Json.obj("Value" to null, "Error" to "Unknown mode", "ErrorCode" to 400)
            }
            val country = request.required("country").toInt()
            val margin = if (request.param("userId") != null) Store.data("linelive")["cutMargin"].asDouble else 0.0
            val games = Store.objects("linelive", "games").filter { game ->
                val countries = game.getAsJsonArray("countries")?.map { it.asInt }.orEmpty()
                game["live"].asBoolean == live && (countries.isEmpty() || country in countries)
            }.map { game ->
                Json.obj(
                    "gameId" to game["gameId"].asLong,
                    "teamOne" to game["teamOne"].asString,
                    "teamTwo" to game["teamTwo"].asString,
                    "timeStart" to game["timeStart"].asLong,
                    "coef" to Math.round((game["coef"].asDouble - margin) * 100) / 100.0,
                )
            }
            Json.obj("Value" to games, "Error" to null, "ErrorCode" to 0)
        }
    }
}
