/*
 * Part of the back end's stand-in (see BackendServer): the lotteries of the promotions area, their
 * league games, the signed-in user's tickets of a lottery (all, or by the lotteries asked and up to
 * a time) and a lottery's winners; the partner's rules documents (the payment consultant's
 * information), in the language asked for or else English; the payment consultant's page, which
 * greets the user whose token it is given (none for a guest) and tells the app it has opened.
 * Data: backend/data/promotions.json (lotteries, tickets, winners, rulesDocuments).
 */
package backend

import com.google.gson.JsonObject

object PromotionsRoutes : Routes {
    private const val AREA = "promotions"

    override fun register(routing: Routing) {
        routing.get("/PromoServiceAuth/Lottery/LeagueGames") { request ->
            val lotteryId = request.required("lotteryId").toInt()
            val lottery = objects("lotteries").firstOrNull { it["id"].asInt == lotteryId } ?: throw HttpError(404, "No lottery $lotteryId")
            Json.obj("games" to lottery["games"])
        }
        routing.get("/PromoServiceAuth/Lottery/Tickets") { request ->
            val userId = request.user()["id"].asLong
            val lotteryId = request.required("lotteryId").toInt()
            Json.obj("data" to Json.obj("tickets" to tickets(userId) { it["lotteryId"].asInt == lotteryId }))
        }
        routing.post("/PromoServiceAuth/Lottery/Games") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val lotteryIds = body.getAsJsonArray("lotteryIds")?.map { it.asInt }.orEmpty()
            val until = body["dateTo"]?.asLong ?: Long.MAX_VALUE
            Json.obj("tickets" to tickets(userId) { it["lotteryId"].asInt in lotteryIds && it["dt"].asLong <= until })
        }
        routing.get("/PromoServiceAuth/Lottery/Winners") { request ->
            request.user()
            val lotteryId = request.required("lotteryId").toInt()
            val winners = objects("winners").filter { it["lotteryId"].asInt == lotteryId }
                .map { Json.obj("ticket" to it["ticket"], "tour" to it["tour"], "prize" to it["prize"]) }
            Json.obj("data" to Json.obj("winners" to winners))
        }
        routing.get("/PdfRules/Document") { request ->
            val partner = request.required("partner").toInt()
            val type = request.required("type")
            val lang = request.required("lang")
            val documents = objects("rulesDocuments").filter { it["partner"].asInt == partner && it["type"].asString == type }
            (documents.firstOrNull { it["lang"].asString == lang } ?: documents.firstOrNull { it["lang"].asString == "en" })
                ?.get("text")?.asString ?: throw HttpError(404, "No $type rules of partner $partner")
        }
        routing.get("/consultant/payments") { request ->
            val token = request.param("token").orEmpty()
            val user = if (token.isEmpty()) null else Store.userByToken(token) ?: throw HttpError(401, "Unknown token")
            "<html><body><p id=\"user\">${user?.get("name")?.asString ?: "Guest"}</p><script>consultant.hideProgress()</script></body></html>"
        }
    }

    /** The tickets of [userId] that [filter] keeps, as the app reads them. */
    private fun tickets(userId: Long, filter: (JsonObject) -> Boolean) =
        objects("tickets").filter { it["userId"].asLong == userId && filter(it) }
            .map { Json.obj("number" to it["number"], "tour" to it["tour"], "dt" to it["dt"]) }

    private fun objects(key: String): List<JsonObject> = Store.objects(AREA, key)
}
