/*
 * Part of the back end's stand-in (see BackendServer): the signed-in user's profile, the country
 * list with each country's currency, the remote config's app switches and its demo config.
 */
package backend

import com.google.gson.JsonObject

object GraphRoutes : Routes {
    override fun register(routing: Routing) {
        // the app switches and popular-screen setup are part of the one remote config
        val config = Store.data("core").getAsJsonObject("config")
        Store.data("graph").getAsJsonObject("config").entrySet().forEach { (key, value) -> config.add(key, value) }

        routing.get("/RemoteConfig/GetDemoConfig") { Store.data("graph")["demoConfig"] }
        routing.get("/Account/v1/Mb/GetProfile") { request ->
            val user = request.user()
            val country = country(user["countryId"].asInt)
            val extra = Store.list("graph", "profiles").map { it.asJsonObject }
                .firstOrNull { it["userId"].asLong == user["id"].asLong } ?: JsonObject()
            val value = JsonObject().apply {
                addProperty("id", user["id"].asLong)
                addProperty("idCountry", user["countryId"].asInt.toString())
                addProperty("countryCode", country?.get("code")?.asString.orEmpty())
                extra.entrySet().filter { it.key != "userId" }.forEach { (key, item) -> add(key, item) }
            }
            Json.obj("Value" to value, "Error" to null)
        }
        routing.post("/Account/v1/Mb/UpdateUserData") { request ->
            val user = request.user()
            val kept = Store.list("graph", "userData")
            (kept.size() - 1 downTo 0).filter { kept[it].asJsonObject["userId"].asLong == user["id"].asLong }
                .forEach { kept.remove(it) }
            kept.add(request.json().apply { addProperty("userId", user["id"].asLong) })
            JsonObject()
        }
        routing.get("/Geo/GetCountries") {
            val currencies = Store.list("graph", "currencies").map { it.asJsonObject }
            Store.list("core", "countries").map { it.asJsonObject }.map { country ->
                val id = country["id"].asLong
                Json.obj(
                    "id" to id,
                    "code" to country["code"].asString,
                    "currencyId" to (currencies.firstOrNull { it["countryId"].asLong == id }?.get("currencyId")?.asLong ?: 0L),
                )
            }
        }
    }

    private fun country(id: Int): JsonObject? =
        Store.list("core", "countries").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
}
