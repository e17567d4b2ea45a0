/*
 * Part of the back end's stand-in (see BackendServer): the registration form's fields
 * (backend/data/registration.json), each with whether it must be filled; `required=true` asks for
 * just the required ones; and the countries a user may register from (core.json's countries), each
 * with its phone code and the mask its numbers are shown with (registration.json's phone masks).
 */
package backend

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
    }
}
