/*
 * Part of the back end's stand-in (see BackendServer): the sport game screens' feeds, from
 * backend/data/sportsgames.json. A game is in the line feed until its start, then (under its live
 * id) in the live feed until its duration has passed; its score and clock are counted from the time
 * played, its period from the periods' ends. The popular feed's line games (backend/data/sports.json)
 * are served too and stay in line, as that feed lists them. Answers are wrapped as the betting back end wraps them
 * ({"Value": ..} or {"Error": .., "ErrorCode": ..}).
 */
package backend

import com.google.gson.JsonObject

object SportsGamesRoutes : Routes {
    private const val AREA = "sportsgames"
    private const val GAME_IS_NOT_IN_LIVE = 1007
    private const val GAME_IS_NOT_IN_LINE = 1008

    private fun games() = Store.objects(AREA, "games") + Store.objects("sports", "games").filter { !it["live"].asBoolean }

    private fun now() = System.currentTimeMillis() / 1000

    /** The name of sport [sportId] in the sports' list (SportsRoutes' data). */
    private fun sportName(sportId: Long) = Store.objects("sports", "sports").firstOrNull { it["id"].asLong == sportId }?.get("name")?.asString

    /** The name of championship [champId] in the sports' championships (SportsRoutes' data). */
    private fun champName(champId: Long) = Store.objects("sports", "champs").firstOrNull { it["id"].asLong == champId }?.get("name")?.asString

    /** A game goes live at its start; the popular feed's games keep the feed's state. */
    private fun started(game: JsonObject) = game["live"]?.asBoolean ?: (game["start"].asLong <= now())

    private fun finished(game: JsonObject) = now() >= game["start"].asLong + game["durationMinutes"].asLong * 60

    private fun value(value: Any?) = Json.obj("Value" to value, "Error" to null)

    private fun failure(message: String, code: Int) = Json.obj("Value" to null, "Error" to message, "ErrorCode" to code)

    override fun register(routing: Routing) {
        // a game of the line feed; once started the line feed no longer has it and says so
        routing.get("/sportsGame/v1/line/game") { request ->
            val gameId = request.required("gameId").toLongOrNull()
            val game = games().firstOrNull { it["id"].asLong == gameId }
                ?: return@get failure("Game $gameId is not in line", GAME_IS_NOT_IN_LINE)
            if (started(game)) value(Json.obj("transfer" to true)) else value(game(game, game["id"].asLong, live = false))
        }
        // a game of the live feed, by its live id: score, clock and period counted from the time played
        routing.get("/sportsGame/v1/live/game") { request ->
            val gameId = request.required("gameId").toLongOrNull()
            val game = games().firstOrNull { it["liveId"]?.asLong == gameId }
            if (game == null || !started(game)) return@get failure("Game $gameId is not in live", GAME_IS_NOT_IN_LIVE)
            value(game(game, game["liveId"].asLong, live = true))
        }
        // the live id of a line game once it has started
        routing.get("/sportsGame/v1/transfer") { request ->
            val gameId = request.required("gameId").toLongOrNull()
            val game = games().firstOrNull { it["id"].asLong == gameId }
                ?: return@get failure("Game $gameId is not in line", GAME_IS_NOT_IN_LINE)
            value(Json.obj("liveGameId" to if (started(game)) game["liveId"].asLong else null))
        }
        routing.get("/sportsGame/v1/zoneConfig") {
            value(Store.data(AREA).getAsJsonObject("zoneConfig"))
        }
    }

    /** [game] as the feed under [id] sends it: the main sub-game (id [id]) first, its markets under [id], its stadium's info text. */
    private fun game(game: JsonObject, id: Long, live: Boolean): JsonObject {
        val subGames = listOf(Json.obj("id" to id, "title" to "Main", "duel" to false)) +
            game.getAsJsonArray("subGames").map { it.asJsonObject }
        val markets = game.getAsJsonArray("markets").map { it.asJsonObject }.map { market ->
            Json.obj("id" to market["id"].asLong, "name" to market["name"].asString, "coef" to market["coef"].asDouble,
                "subGameId" to market["subGameId"].asLong.let { if (it == 0L) id else it })
        }
        val result = Json.obj(
            "id" to id, "constId" to game["constId"].asLong, "statGameId" to game["statGameId"].asString,
            "sportId" to game["sportId"].asLong, "sportName" to sportName(game["sportId"].asLong), "champId" to game["champId"].asLong,
            "champName" to (game["champName"]?.asString ?: champName(game["champId"].asLong)), "live" to live, "finished" to (live && finished(game)),
            "start" to game["start"].asLong, "teamOne" to game["teamOne"], "teamTwo" to game["teamTwo"],
            "subGames" to subGames, "markets" to markets, "statistic" to game["statistic"].asBoolean,
            "videoId" to game["videoId"].asString, "stadium" to game["stadium"]?.asString,
            "insights" to (game["insights"]?.asBoolean ?: false),
        )
        if (live) {
            val seconds = now() - game["start"].asLong
            val minute = seconds / 60
            val goals = game.getAsJsonArray("goals").map { it.asJsonObject }
            fun scored(team: String, until: Long) = goals.count { it["team"].asString == team && it["minute"].asLong <= until }
            val previous = goals.filter { it["minute"].asLong <= minute }.maxOfOrNull { it["minute"].asLong }?.minus(1)
            val period = game.getAsJsonArray("periods").map { it.asJsonObject }
                .firstOrNull { minute < it["untilMinute"].asLong }
            result.add("score", Json.obj(
                "teamOne" to scored("teamOne", minute), "teamTwo" to scored("teamTwo", minute),
                "previousTeamOne" to previous?.let { scored("teamOne", it) }, "previousTeamTwo" to previous?.let { scored("teamTwo", it) },
            ))
            // the goals scored so far, with their scorers
            result.add("events", com.google.gson.JsonArray().apply {
                goals.filter { it["minute"].asLong <= minute }.forEach { goal ->
                    add(Json.obj("team" to goal["team"].asString, "minute" to goal["minute"].asLong,
                        "player" to goal["player"]?.asString, "playerId" to goal["playerId"]?.asString))
                }
            })
            result.add("timer", Json.obj("seconds" to seconds, "running" to (period?.get("name")?.asString != "Break")))
            result.addProperty("period", period?.get("name")?.asString ?: "")
            if (finished(game)) result.add("result", finalResult(goals, game.getAsJsonArray("periods").map { it.asJsonObject }))
        }
        return result
    }

    /** A finished game's result from its [goals]: the final score and each playing period's score (a break has none). */
    private fun finalResult(goals: List<JsonObject>, periods: List<JsonObject>): JsonObject {
        fun scored(team: String, from: Long, until: Long) =
            goals.count { it["team"].asString == team && it["minute"].asLong >= from && it["minute"].asLong < until }
        val one = scored("teamOne", 0, Long.MAX_VALUE)
        val two = scored("teamTwo", 0, Long.MAX_VALUE)
        val scores = periods.mapIndexedNotNull { index, period ->
            val from = if (index == 0) 0L else periods[index - 1]["untilMinute"].asLong
            val until = period["untilMinute"].asLong
            if (period["name"].asString == "Break") null
            else Json.obj("name" to period["name"].asString, "value" to index + 1,
                "first" to scored("teamOne", from, until), "second" to scored("teamTwo", from, until))
        }
        return Json.obj(
            "title" to "$one-$two",
            "result" to Json.obj("details" to Json.obj("score" to Json.obj("first" to "$one", "second" to "$two"))),
            "scores" to scores,
        )
    }
}
