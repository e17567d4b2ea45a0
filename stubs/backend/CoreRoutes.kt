/*
 * Part of the back end's stand-in (see BackendServer): geo-IP, the remote config and the token
 * refresh.
 */
package backend

object CoreRoutes : Routes {
    override fun register(routing: Routing) {
        // where the caller's address lies: the longest address prefix of the data set that matches
        routing.get("/Geo/GetGeoIp") { request ->
            val range = Store.objects("core", "geoIp")
                .filter { request.remoteAddress.startsWith(it["prefix"].asString) }
                .maxByOrNull { it["prefix"].asString.length }
                ?: throw HttpError(404, "Unknown address ${request.remoteAddress}")
            val country = Store.objects("core", "countries")
                .first { it["id"].asInt == range["countryId"].asInt }
            Json.obj("countryId" to country["id"].asInt, "countryCode" to country["code"].asString,
                "regionId" to range["regionId"].asInt)
        }
        routing.get("/RemoteConfig/GetConfig") { Store.data("core")["config"] }
        routing.post("/UserAuth/RefreshToken") { request ->
            val tokens = Store.refresh(request.json()["token"]?.asString.orEmpty())
                ?: throw HttpError(401, "Unknown refresh token")
            Json.obj("tokens" to tokens)
        }
    }
}
