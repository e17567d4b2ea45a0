/*
 * Part of the back end's stand-in (see BackendServer): the casino gifts of an account
 * (backend/data/promo.json): its bonuses, its free spins (all, or only those that can be played
 * now) and the bonus it plays with (the first ACTIVE one). An account is the user's own.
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
}
