/*
 * Part of the back end's stand-in (see BackendServer): the signed-in user's authorization history,
 * the logins kept in data/authhistory.json, newest first; `onlySuccess` leaves out the refused ones.
 */
package backend

object AuthHistoryRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Account/v1/Mb/AuthHistory") { request ->
            val userId = request.user()["id"].asLong
            val onlySuccess = request.param("onlySuccess")?.toBooleanStrictOrNull() ?: false
            val logins = Store.objects("authhistory", "logins")
                .filter { it["userId"].asLong == userId && (!onlySuccess || it["success"].asBoolean) }
                .sortedByDescending { it["date"].asLong }
                .map { Json.obj("date" to it["date"].asLong, "device" to it["device"].asString, "os" to it["os"].asString,
                    "ip" to it["ip"].asString, "location" to it["location"].asString, "success" to it["success"].asBoolean) }
            Json.obj("Value" to logins, "Error" to null)
        }
    }
}
