/*
 * Part of the back end's stand-in (see BackendServer): the registration form's fields
 * (backend/data/registration.json), each with whether it must be filled; `required=true` asks for
 * just the required ones.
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
    }
}
