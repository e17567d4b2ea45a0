/*
 * Part of the back end's stand-in (see BackendServer): the calls back that users ordered from
 * support (backend/data/callback.json), answered to their own user only, newest first, filtered by
 * state when the request names one.
 */
package backend

object CallbackRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Callback/v1/History") { request ->
            val userId = request.user()["id"].asLong
            val status = request.param("status")?.let { it.toIntOrNull() ?: throw HttpError(400, "status is not a number") }
            val calls = Store.list("callback", "calls").map { it.asJsonObject }
                .filter { it["userId"].asLong == userId && (status == null || it["status"].asInt == status) }
                .sortedByDescending { it["date"].asLong }
                .map { Json.obj("id" to it["id"].asLong, "phone" to it["phone"].asString, "theme" to it["theme"].asString, "date" to it["date"].asLong, "status" to it["status"].asInt) }
            Json.obj("Value" to calls, "Error" to null)
        }
    }
}
