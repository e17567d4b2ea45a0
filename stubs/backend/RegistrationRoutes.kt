/*
 * Part of the back end's stand-in (see BackendServer): the registration form's fields
 * (backend/data/registration.json), each with whether it must be filled; `required=true` asks for
 * just the required ones; and the countries a user may register from (core.json's countries), each
 * with its phone code and the mask its numbers are shown with (registration.json's phone masks);
 * the partner's registration types; and the registration itself: a form of a known type whose
 * required fields are filled, whose e-mail no user has yet and whose currency is open to its
 * country opens a new user (core.json's users, the id from registration.json's sequence, the
 * e-mail as the login) and signs it in.
 */
package backend

import com.google.gson.JsonObject

object RegistrationRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Registration/v1/Fields") { request ->
            val onlyRequired = request.param("required")?.toBooleanStrictOrNull()
            val fields = Store.list("registration", "fields").map { it.asJsonObject }
                .filter { onlyRequired != true || it["required"].asBoolean }
            Json.obj("Value" to fields, "Error" to null)
        }
        routing.get("/Registration/v1/Countries") {
            val masks = Store.data("registration")["phoneMasks"].asJsonObject
            val countries = Store.objects("core", "countries").filter { masks.has(it["code"].asString) }.map { country ->
                Json.obj(
                    "id" to country["id"].asInt, "name" to country["name"].asString,
                    "phoneCode" to country["phoneCode"].asString, "mask" to masks[country["code"].asString].asString,
                )
            }
            Json.obj("Value" to countries, "Error" to null)
        }
        routing.get("/Registration/v1/Types") {
            Json.obj("Value" to Store.list("registration", "types"), "Error" to null)
        }
        routing.post("/Registration/v1/Register") { request -> register(request.json()) }
    }

    /** The request's key for each field the form may send. */
    private val keys = mapOf(
        "FIRST_NAME" to "firstName", "LAST_NAME" to "lastName", "EMAIL" to "email", "PASSWORD" to "password",
        "COUNTRY" to "countryId", "CURRENCY" to "currencyId", "REGION" to "regionId", "CITY" to "cityId",
        "PHONE" to "phone", "PROMO_CODE" to "promoCode", "SOCIAL" to "socialTypeId",
    )

    private fun register(body: JsonObject): JsonObject {
        val typeId = body["typeId"]?.asInt
        if (Store.objects("registration", "types").none { it["id"].asInt == typeId }) throw HttpError(400, "Unknown registration type")
        val missing = Store.objects("registration", "fields").filter { it["required"].asBoolean }.map { it["type"].asString }
            .filter { type -> body[keys[type]]?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank() }
        if (missing.isNotEmpty()) throw HttpError(400, "Required fields are empty: ${missing.joinToString()}")
        val email = body["email"].asString.trim()
        if (!email.contains('@')) throw HttpError(400, "The e-mail is not valid")
        synchronized(this) {
            val users = Store.list("core", "users")
            if (users.any { it.asJsonObject["email"]?.asString.equals(email, true) || it.asJsonObject["login"]?.asString.equals(email, true) })
                throw HttpError(400, "This e-mail is already registered")
            val countryId = body["countryId"].asInt
            Store.objects("core", "countries").firstOrNull { it["id"].asInt == countryId } ?: throw HttpError(400, "Unknown country")
            val open = Store.objects("user", "currencies").filter { currency -> currency["countries"].asJsonArray.any { it.asInt == countryId } }
            val currencyId = body["currencyId"]?.takeIf { !it.isJsonNull }?.asInt
            val currency = (if (currencyId == null) open.firstOrNull() else open.firstOrNull { it["id"].asInt == currencyId })
                ?: throw HttpError(400, "The currency is not open to this country")
            val registration = Store.data("registration")
            var id = registration["nextUserId"].asLong
            while (Store.user(id) != null) id++
            registration.addProperty("nextUserId", id + 1)
            users.add(Json.obj(
                "id" to id, "login" to email, "password" to body["password"].asString, "name" to body["firstName"]?.asString.orEmpty(),
                "surname" to body["lastName"]?.asString.orEmpty(), "email" to email, "phone" to body["phone"]?.takeIf { !it.isJsonNull }?.asString.orEmpty(),
                "countryId" to countryId, "currencyId" to currency["id"].asInt, "currency" to currency["code"].asString,
                "balance" to 0.0, "bonusBalance" to 0.0,
            ))
            return Json.obj("userId" to id, "tokens" to Store.signIn(id))
        }
    }
}
