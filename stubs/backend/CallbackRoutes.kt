/*
 * Part of the back end's stand-in (see BackendServer): the calls back that users ordered from
 * support (backend/data/callback.json), answered to their own user only, newest first, filtered by
 * state when the request names one; the topics a call may be on, and a new order (kept for the history);
 * the support line that a SIP call to support goes to.
 */
package backend

object CallbackRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/SipCall/v1/Line") { _ -> Json.obj("Value" to Store.data("callback")["sipLine"], "Error" to null) }
        routing.get("/Callback/v1/Themes") { _ -> Json.obj("Value" to Store.list("callback", "themes"), "Error" to null) }
        // a new call back for the signed-in user, waiting; a number too short to call or an unknown topic is refused
        routing.post("/Callback/v1/Order") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val phone = body["phone"]?.asString.orEmpty()
            val theme = body["theme"]?.asString.orEmpty()
            if (phone.count(Char::isDigit) < MIN_PHONE_DIGITS) return@post Json.obj("Error" to "Wrong phone number", "ErrorCode" to 400)
            if (Store.list("callback", "themes").none { it.asString == theme }) return@post Json.obj("Error" to "Unknown topic", "ErrorCode" to 400)
            val calls = Store.list("callback", "calls")
            val id = (calls.maxOfOrNull { it.asJsonObject["id"].asLong } ?: 0L) + 1
            calls.add(Json.obj("id" to id, "userId" to userId, "phone" to phone, "theme" to theme,
                "date" to System.currentTimeMillis() / 1000, "status" to 0))
            Json.obj("Value" to id, "Error" to null)
        }
        routing.get("/Callback/v1/History") { request ->
            val userId = request.user()["id"].asLong
            val status = request.param("status")?.let { it.toIntOrNull() ?: throw HttpError(400, "status is not a number") }
            val calls = Store.objects("callback", "calls")
                .filter { it["userId"].asLong == userId && (status == null || it["status"].asInt == status) }
                .sortedByDescending { it["date"].asLong }
                .map { Json.obj("id" to it["id"].asLong, "phone" to it["phone"].asString, "theme" to it["theme"].asString, "date" to it["date"].asLong, "status" to it["status"].asInt) }
            Json.obj("Value" to calls, "Error" to null)
        }
    }

    private const val MIN_PHONE_DIGITS = 7
}
