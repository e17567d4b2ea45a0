/*
 * Part of the back end's stand-in (see BackendServer): the toto's tax on winnings, by the
 * country asked for (backend/data/toto.json; a country not listed has none). Each request is kept
 * in the data set's "taxRequests", so a read from the app's store instead of the network shows.
 */
package backend

object TotoRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Toto/TaxStatus") { request ->
            val countryId = request.required("countryId").toInt()
            Store.list("toto", "taxRequests").add(Json.obj("countryId" to countryId, "language" to request.required("language")))
            val tax = Store.list("toto", "taxes").map { it.asJsonObject }.firstOrNull { it["countryId"].asInt == countryId }
            val percent = tax?.get("taxPercent")?.asDouble ?: 0.0
            Json.obj("Value" to Json.obj("hasTax" to (percent > 0.0), "taxPercent" to percent), "Error" to null)
        }
    }
}
