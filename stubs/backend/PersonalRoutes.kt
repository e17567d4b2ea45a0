/*
 * Part of the back end's stand-in (see BackendServer): the geo dictionary (countries, regions, cities), the identity documents that a country's users
 * may give (backend/data/personal.json), named in the asked language where it has a name in it
 * (English otherwise), and the identity check's intake: a profile sent for checking is kept with a
 * new check token, which the answer carries; a profile without a name, surname or document is refused.
 */
package backend

import java.util.UUID

object PersonalRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Account/v1/GetDocumentTypes") { request ->
            val countryId = request.required("countryId").toIntOrNull() ?: throw HttpError(400, "countryId is not a number")
            val language = request.param("lng").orEmpty()
            request.required("partner")
            val documents = Store.objects("personal", "documentTypes")
                .filter { document -> document["countries"].asJsonArray.any { it.asInt == countryId } }
                .map { document ->
                    val names = document["names"].asJsonObject
                    Json.obj("id" to document["id"].asInt, "title" to (names[language] ?: names["en"]).asString)
                }
            Json.obj("Value" to documents, "Error" to null)
        }
        // the geo dictionary: the countries, a country's regions, a region's cities or all of a country's cities, named in the asked
        // language where they have a name in it, narrowed to the names containing the query
        routing.get("/Account/v1/GetGeoDictionary") { request ->
            val parentId = request.required("parentId").toIntOrNull() ?: throw HttpError(400, "parentId is not a number")
            val language = request.param("lng").orEmpty()
            val query = request.param("query").orEmpty()
            val places = when (request.required("type")) {
                "country" -> Store.objects("core", "countries").map { it["id"].asInt to it["name"].asString }
                "region" -> named(Store.objects("personal", "regions").filter { it["countryId"].asInt == parentId }, language)
                "city" -> named(Store.objects("personal", "cities").filter { it["regionId"].asInt == parentId }, language)
                "countryCity" -> Store.objects("personal", "regions").filter { it["countryId"].asInt == parentId }.map { it["id"].asInt }
                    .let { regions -> named(Store.objects("personal", "cities").filter { it["regionId"].asInt in regions }, language) }
                else -> throw HttpError(400, "unknown type")
            }
            Json.obj("Value" to places.filter { it.second.contains(query, ignoreCase = true) }
                .map { (id, title) -> Json.obj("id" to id, "title" to title) }, "Error" to null)
        }
        // a profile change with its proof of work: the profile's fields (names, e-mail and country on the
        // user, the rest on its profile) or a new login, refused when another user holds it
        routing.post("/Account/v1/Mb/EditProfile") { request ->
            val user = request.user()
            val body = request.json()
            if (!UserRoutes.powSolved(body["powToken"]?.asString, body["powAnswer"]?.asString)) return@post edited(false, "Missing proof of work")
            val change = body["editProfileData"]?.asJsonObject ?: throw HttpError(400, "Missing editProfileData")
            val login = change["login"]?.asString
            if (login != null) {
                if (login.isBlank() || Store.objects("core", "users").any { it["login"]?.asString == login && it["id"].asLong != user["id"].asLong }) {
                    return@post edited(false, "Login is taken")
                }
                user.addProperty("login", login)
                return@post edited(true, "", login)
            }
            for (key in listOf("name", "surname", "email")) change[key]?.let { user.add(key, it) }
            change["countryId"]?.asInt?.takeIf { it != 0 }?.let { user.addProperty("countryId", it) }
            val profile = profileOf(user["id"].asLong)
            // the profile names the document's type and number and the birth date otherwise than the change
            val profileNames = mapOf("vidDoc" to "documentType", "passportNumber" to "documentNumber", "birthday" to "birthDate")
            change.entrySet().filter { it.key !in listOf("name", "surname", "email", "countryId") }
                .forEach { (key, value) -> profile.add(profileNames[key] ?: key, value) }
            edited(true, "")
        }
        // a settings change with its proof of work, kept on the user's profile
        routing.post("/Account/v1/Mb/ChangeSetting") { request ->
            val user = request.user()
            val body = request.json()
            if (!UserRoutes.powSolved(body["powToken"]?.asString, body["powAnswer"]?.asString)) return@post edited(false, "Missing proof of work")
            val profile = profileOf(user["id"].asLong)
            body["changeData"]?.asJsonObject?.entrySet()?.forEach { (key, value) -> profile.add(key, value) }
            edited(true, "")
        }
        routing.post("/Account/v1/Mb/SendProfileToCheck") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val missing = listOf("name", "surname", "passportNumber").filter { body[it]?.asString.isNullOrBlank() }
            if (missing.isNotEmpty()) return@post Json.obj("Value" to null, "Error" to "Missing ${missing.joinToString()}")
            val token = UUID.randomUUID().toString()
            val checks = Store.list("personal", "checks")
            checks.removeAll { it.asJsonObject["userId"].asLong == userId }
            checks.add(body.deepCopy().apply {
                addProperty("userId", userId)
                addProperty("token", token)
            })
            Json.obj("Value" to Json.obj("token" to token), "Error" to null)
        }
    }

    private fun named(places: List<com.google.gson.JsonObject>, language: String): List<Pair<Int, String>> = places.map { place ->
        val names = place["names"].asJsonObject
        place["id"].asInt to (names[language] ?: names["en"]).asString
    }

    private fun edited(success: Boolean, message: String, login: String? = null) =
        Json.obj("data" to Json.obj("success" to success, "message" to message, "login" to login))

    /** The user's profile entry (the one GetProfile adds to the user's fields), made when missing. */
    private fun profileOf(userId: Long): com.google.gson.JsonObject =
        Store.objects("user", "profiles").firstOrNull { it["userId"].asLong == userId }
            ?: Json.obj("userId" to userId).also { Store.list("user", "profiles").add(it) }
}
