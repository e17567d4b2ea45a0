/*
 * Part of the back end's stand-in (see BackendServer): the sign-in. A user of data/core.json signs
 * in with the login or the id and the password kept there and gets a new session's token pair.
 */
package backend

object AuthRoutes : Routes {
    override fun register(routing: Routing) {
        routing.post("/UserAuth/Login") { request ->
            val body = request.json()
            val login = body["login"]?.asString?.trim().orEmpty()
            val password = body["password"]?.asString.orEmpty()
            if (login.isEmpty() || password.isEmpty()) throw HttpError(400, "Login and password are required")
            val user = Store.objects("core", "users")
                .firstOrNull { it["login"]?.asString == login || it["id"].asString == login }
                ?.takeIf { it["password"]?.asString == password }
                ?: throw HttpError(400, "Wrong login or password")
            Json.obj("userId" to user["id"].asLong, "tokens" to Store.signIn(user["id"].asLong))
        }
    }
}
