/*
 * Part of the back end's stand-in (see BackendServer): the casino gifts of an account
 * (backend/data/promo.json): its bonuses, its free spins (all, or only those that can be played
 * now) and the bonus it plays with (the first ACTIVE one). An account is the user's own. A bonus
 * is made ACTIVE (the one active before waits, AWAITING) or REFUSED; a refused bonus can't be
 * taken again. A bonus's games are those it lists (casino.json), by pages; its providers are
 * those games' providers.
 */
package backend

import com.google.gson.JsonObject

object AggregatorPromoRoutes : Routes {
    private const val AREA = "promo"

    override fun register(routing: Routing) {
        routing.get("/Aggregator/Promo/Bonuses") { request -> value(gifts(request, "BONUS").map(::json)) }
        routing.get("/Aggregator/Promo/FreeSpins") { request ->
            val onlyActive = request.param("onlyActive").toBoolean()
            value(gifts(request, "FREE_SPINS").filter { !onlyActive || it["status"].asString == "ACTIVE" }.map(::json))
        }
        routing.get("/Aggregator/Promo/ActiveBonus") { request ->
            value(Json.obj("bonus" to gifts(request, "BONUS").firstOrNull { it["status"].asString == "ACTIVE" }?.let(::json)))
        }
        routing.post("/Aggregator/Promo/SetStatus") { request ->
            val status = request.required("status")
            val bonuses = gifts(request, "BONUS")
            val bonus = bonuses.firstOrNull { it["id"].asInt == request.required("id").toIntOrNull() }
            synchronized(this) {
                when {
                    bonus == null -> error("No such bonus", BAD_REQUEST)
                    bonus["status"].asString == "REFUSED" -> error("The bonus was turned down", LOCKED)
                    status !in listOf("ACTIVE", "REFUSED") -> error("A bonus can only be taken or turned down", BAD_REQUEST)
                    else -> {
                        if (status == "ACTIVE") bonuses.filter { it["status"].asString == "ACTIVE" }.forEach { it.addProperty("status", "AWAITING") }
                        bonus.addProperty("status", status)
                        value(bonuses.map(::json))
                    }
                }
            }
        }
        routing.get("/Aggregator/Promo/BonusGames") { request ->
            val games = bonusGames(request)
            page(request, games.map { game -> JsonObject().apply { game.entrySet().filter { it.key != "filters" && it.key != "recommendedRank" }.forEach { add(it.key, it.value) } } })
        }
        routing.get("/Aggregator/Promo/BonusProducts") { request ->
            val ids = bonusGames(request).map { it["providerId"].asLong }.distinct()
            val providers = Store.objects("casino", "providers").filter { it["id"].asLong in ids }
            page(request, providers.map { Json.obj("id" to it["id"].asLong, "name" to it["name"].asString, "image" to "/static/providers/${it["id"].asLong}.png", "imageDark" to "/static/providers/${it["id"].asLong}-dark.png") })
        }
    }

    /** The casino's games that the gift the request names can be played on. */
    private fun bonusGames(request: Request): List<JsonObject> {
        val id = request.required("id").toIntOrNull() ?: throw HttpError(400, "Bad id")
        val gift = Store.objects(AREA, "gifts").firstOrNull { it["id"].asInt == id } ?: throw HttpError(404, "No gift $id")
        val ids = gift.getAsJsonArray("gameIds")?.map { it.asLong }.orEmpty()
        return Store.objects("casino", "games").filter { it["id"].asLong in ids }
    }

    private fun page(request: Request, items: List<JsonObject>): JsonObject {
        val skip = request.param("skip")?.toIntOrNull() ?: 0
        val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: items.size
        return value(Json.obj("items" to items.drop(skip).take(limit), "total" to items.size))
    }

    /** The gifts of [kind] of the account the request names, which must be the signed-in user's. */
    private fun gifts(request: Request, kind: String): List<JsonObject> {
        val userId = request.user()["id"].asLong
        val accountId = request.required("accountId").toLongOrNull() ?: throw HttpError(400, "Bad accountId")
        if (accountId != userId) throw HttpError(403, "Not your account")
        return Store.objects(AREA, "gifts").filter { it["accountId"].asLong == accountId && it["kind"].asString == kind }
    }

    private fun json(gift: JsonObject) = Json.obj(
        "id" to gift["id"].asInt, "title" to gift["title"].asString, "amount" to gift["amount"].asDouble,
        "status" to gift["status"].asString, "gamesCount" to gift["gamesCount"].asInt,
    )

    private fun value(value: Any) = Json.obj("Value" to value, "Error" to null, "ErrorCode" to 0)

    private fun error(message: String, code: Int) = Json.obj("Value" to null, "Error" to message, "ErrorCode" to code)

    private const val BAD_REQUEST = 400
    private const val LOCKED = 423
}
