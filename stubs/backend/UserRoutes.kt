/*
 * Part of the back end's stand-in (see BackendServer): the signed-in user's profile, the push
 * settings of the user's devices and the currencies a country's users may hold.
 */
package backend

import com.google.gson.JsonObject

object UserRoutes : Routes {
    override fun register(routing: Routing) {
        // the profile of the user that the bearer token belongs to
        routing.get("/Account/v1/Mb/GetProfile") { request ->
            request.required("appId")
            Json.obj("Value" to profile(request.user()), "Error" to null)
        }
        // the push settings of one device (appGuid) of the user: a later post replaces them
        routing.post("/Account/v1/Mb/UpdateUserData") { request ->
            val user = request.user()
            val body = request.json()
            val guid = body["appGuid"]?.asString?.takeIf { it.isNotBlank() }
                ?: throw HttpError(400, "Missing appGuid")
            val settings = Store.list("user", "pushSettings")
            settings.removeAll { it.asJsonObject["appGuid"].asString == guid }
            settings.add(body.deepCopy().apply { addProperty("userId", user["id"].asLong) })
            Response(200, "")
        }
        // the currencies open to users of a country
        routing.get("/Currency/v1/GetCutCurrencies") { request ->
            val countryId = request.required("countryId").toIntOrNull()
                ?: throw HttpError(400, "countryId is not a number")
            val currencies = Store.list("user", "currencies").map { it.asJsonObject }
                .filter { currency -> currency["countries"].asJsonArray.any { it.asInt == countryId } }
                .map { Json.obj("id" to it["id"].asLong, "code" to it["code"].asString, "name" to it["name"].asString) }
            Json.obj("value" to currencies)
        }
    }

    /** The user's record joined with the user's flags and country. */
    private fun profile(user: JsonObject): JsonObject {
        val id = user["id"].asLong
        val flags = Store.list("user", "profiles").map { it.asJsonObject }.firstOrNull { it["userId"].asLong == id }
        val country = Store.list("core", "countries").map { it.asJsonObject }
            .firstOrNull { it["id"].asInt == user["countryId"].asInt }
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("idCountry", user["countryId"]?.asInt?.toString())
            addProperty("countryCode", country?.get("code")?.asString)
            flags?.entrySet()?.filter { it.key != "userId" }?.forEach { (key, value) -> add(key, value) }
        }
    }
}
