/*
 * Part of the back end's stand-in (see BackendServer): the casino's tournaments
 * (backend/data/tournaments.json). A table is the participants by their points, most first; a user
 * enrolls in a tournament the casino runs (kind CRM) once and joins its table with no points; the
 * enrolments are kept while the process runs. Games are the casino's (casino.json) that the
 * tournament lists.
 */
package backend

import com.google.gson.JsonObject

object AggregatorTournamentRoutes : Routes {
    private const val AREA = "tournaments"
    private const val ALREADY_ENROLLED_CODE = 423

    override fun register(routing: Routing) {
        routing.get("/Aggregator/Tournaments/ById") { request ->
            val tournament = tournament(request)
            value(Json.obj(
                "id" to tournament["id"].asLong, "name" to tournament["name"].asString, "kind" to tournament["kind"].asString,
                "prizeFund" to tournament["prizeFund"].asDouble, "currency" to tournament["currency"].asString,
                "participantsCount" to participants(tournament).size, "countryId" to (tournament["countryId"]?.asInt ?: 0),
            ))
        }
        routing.get("/Aggregator/Tournaments/Results") { request ->
            val from = request.param("placeFrom")?.toIntOrNull() ?: 1
            val to = request.param("placeTo")?.toIntOrNull() ?: Int.MAX_VALUE
            val prizers = tournament(request)["prizePlaces"].asInt
            val table = table(tournament(request)).filter { it.place in from..to }
                .filter { !request.param("onlyPrizers").toBoolean() || it.place <= prizers }
            value(Json.obj("results" to table.map { it.json() }))
        }
        routing.get("/Aggregator/Tournaments/ParticipantResults") { request ->
            val userId = request.user()["id"].asLong
            val around = request.param("aroundCount")?.toIntOrNull() ?: 0
            val table = table(tournament(request))
            val own = table.firstOrNull { it.userId == userId }
            val lines = table.filter { line ->
                (own != null && line.place in own.place - around..own.place + around) || (request.param("addTop").toBoolean() && line.place == 1)
            }
            value(Json.obj("results" to lines.map { it.json() }))
        }
        routing.get("/Aggregator/Tournaments/PersonalInfo") { request ->
            val userId = request.user()["id"].asLong
            val prizers = tournament(request)["prizePlaces"].asInt
            val own = table(tournament(request)).filter { it.userId == userId }
            value(Json.obj("items" to own.map { it.json().apply { addProperty("prize", it.place <= prizers) } }))
        }
        routing.get("/Aggregator/Tournaments/Games") { request ->
            val ids = tournament(request).getAsJsonArray("gameIds").map { it.asLong }
            val games = Store.objects("casino", "games").filter { it["id"].asLong in ids }
            val skip = request.param("skip")?.toIntOrNull() ?: 0
            val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: games.size
            val shown = games.drop(skip).take(limit).map { game ->
                JsonObject().apply { game.entrySet().filter { it.key != "filters" && it.key != "recommendedRank" }.forEach { add(it.key, it.value) } }
            }
            value(Json.obj("games" to shown, "total" to games.size))
        }
        routing.post("/Aggregator/Tournaments/Enroll") { request ->
            val userId = request.user()["id"].asLong
            val tournament = tournament(request)
            synchronized(this) {
                when {
                    tournament["kind"].asString != "CRM" -> error("Enrolment in this tournament is with the game's provider", 400)
                    participants(tournament).any { it["userId"].asLong == userId } -> error("You already take part", ALREADY_ENROLLED_CODE)
                    else -> {
                        tournament.getAsJsonArray("participants").add(Json.obj("userId" to userId, "points" to 0.0))
                        value(true)
                    }
                }
            }
        }
    }

    private data class Line(val place: Int, val userId: Long, val points: Double) {
        fun json() = Json.obj("place" to place, "userId" to userId, "points" to points)
    }

    private fun tournament(request: Request): JsonObject {
        val id = request.required("id").toLongOrNull() ?: throw HttpError(400, "Bad id")
        return Store.objects(AREA, "tournaments").firstOrNull { it["id"].asLong == id }
            ?: throw HttpError(404, "No tournament $id")
    }

    private fun participants(tournament: JsonObject): List<JsonObject> = tournament.getAsJsonArray("participants").map { it.asJsonObject }

    /** The participants by points, most first; equal points by who enrolled first. */
    private fun table(tournament: JsonObject): List<Line> =
        participants(tournament).sortedByDescending { it["points"].asDouble }
            .mapIndexed { index, it -> Line(index + 1, it["userId"].asLong, it["points"].asDouble) }

    private fun value(value: Any) = Json.obj("Value" to value, "Error" to null, "ErrorCode" to 0)

    private fun error(message: String, code: Int) = Json.obj("Value" to null, "Error" to message, "ErrorCode" to code)
}
