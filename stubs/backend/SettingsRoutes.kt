/*
 * Part of the back end's stand-in (see BackendServer): the settings area's endpoints (the user's
 * logout).
 */
package backend

object SettingsRoutes : Routes {
    override fun register(routing: Routing) {
        // closes every session of the user that the bearer token belongs to
        routing.post("/UserAuth/Logout") { request ->
            val user = request.user()
            Store.signOut(user["id"].asLong)
            Json.obj("userId" to user["id"].asLong)
        }
    }
}
