/*
 * Part of the back end's stand-in (see BackendServer): the main menu's config (its entries by
 * section, per partner, else the common one; entries closed to the user's country left out) and the
 * in-house games list (each game marked available unless the user's country is barred from it).
 * Data: backend/data/menu.json.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object MainMenuRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/MainMenu/v1/Config") { request ->
            val ref = request.required("ref").toIntOrNull() ?: throw HttpError(400, "ref is not a number")
            val country = request.param("country")?.toIntOrNull() ?: 0
            val configs = Store.objects("menu", "configs")
            val config = configs.firstOrNull { it["ref"].asInt == ref } ?: configs.first { it["ref"].asInt == 0 }
            val closed = Store.objects("menu", "closedItems")
                .filter { it["countryId"].asInt == country }.map { it["item"].asString }.toSet()
            JsonObject().apply {
                config.getAsJsonObject("sections").entrySet().forEach { (section, items) ->
                    add(section, JsonArray().apply { items.asJsonArray.map { it.asString }.filter { it !in closed }.forEach(::add) })
                }
            }
        }
        routing.get("/Games/v1/OneXGames") { request ->
            val country = request.param("country")?.toIntOrNull() ?: 0
            val games = Store.objects("menu", "oneXGames").map { game ->
                val barred = game.getAsJsonArray("barredCountries").any { it.asInt == country }
                Json.obj("id" to game["id"].asLong, "name" to game["name"].asString, "web" to game["web"].asBoolean,
                    "available" to (game["enabled"].asBoolean && !barred))
            }
            Json.obj("games" to games)
        }
    }
}
