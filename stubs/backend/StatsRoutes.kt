/*
 * Part of the back end's stand-in (see BackendServer): the cyber games' statistics of the statistic
 * screens (LoL heroes' tables, ...), from backend/data/stats.json.
 */
package backend

import com.google.gson.JsonObject

object StatsRoutes : Routes {
    private fun list(key: String) = Store.list("stats", key).map { it.asJsonObject }

    override fun register(routing: Routing) {
        // a LoL game's map: whether it is finished and each side's heroes, red side first; each hero's
        // kills, deaths and assists counted from the map's kill log
        routing.get("/cyberGame/v1/lol/heroes") { request ->
            val gameId = request.required("gameId")
            val game = list("lolGames").firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            val kills = game.getAsJsonArray("kills").map { it.asJsonObject }
            val teams = game.getAsJsonArray("teams").map { it.asJsonObject }.sortedBy { if (it["side"].asString == "red") 0 else 1 }
                .map { team ->
                    val heroes = team.getAsJsonArray("heroes").map { it.asJsonObject }.map { hero ->
                        val player = hero["player"].asString
                        JsonObject().apply {
                            hero.entrySet().forEach { (key, value) -> add(key, value) }
                            addProperty("kills", kills.count { it["killer"].asString == player })
                            addProperty("deaths", kills.count { it["victim"].asString == player })
                            addProperty("assists", kills.count { kill -> kill.getAsJsonArray("assists").any { it.asString == player } })
                        }
                    }
                    Json.obj("side" to team["side"].asString, "name" to team["name"].asString,
                        "image" to team["image"].asString, "heroes" to heroes)
                }
            Json.obj("mapFinished" to game["mapFinished"].asBoolean, "teams" to teams)
        }
    }
}
