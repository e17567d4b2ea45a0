/*
 * Part of the back end's stand-in (see BackendServer): the sports area's popular feed (sports and
 * top games) and statistics (line-ups of games, tournament tables, synthetic games' periods, cyber games' graphs, game headers), from backend/data/sports.json.
 */
package backend

import com.google.gson.JsonObject

object SportsRoutes : Routes {
    private fun games() = Store.objects("sports", "games")

    /** A game by its statistic id: the feed's games go by their id, the game screens' games (SportsGamesRoutes) by their statGameId. */
    private fun game(id: String): JsonObject = games().firstOrNull { it["id"].asString == id }
        ?: Store.objects("sportsgames", "games").firstOrNull { it["statGameId"].asString == id } ?: throw HttpError(404, "Unknown game $id")

    /** Statistic game [id] (StatsRoutes' data) with its two teams as the feed's games hold them, or null. */
    private fun statisticGame(id: String): JsonObject? = Store.objects("stats", "statisticGames").firstOrNull { it["id"].asString == id }?.let { game ->
        fun team(key: String) = Store.objects("stats", "statisticTeams").first { it["id"].asString == game[key].asString }
            .let { Json.obj("id" to it["id"].asString.toLong(), "name" to it["name"].asString) }
        Json.obj("id" to id, "teamOne" to team("team1"), "teamTwo" to team("team2"))
    }

    override fun register(routing: Routing) {
        // the sports of the feed's sport row, in the data set's order
        routing.get("/popular/v1/sports") {
            Json.obj("sports" to Store.list("sports", "sports"))
        }
        // the top games (line and live), soonest first, of one sport or of all; at most count; a sport the feed has not: 404
        routing.get("/popular/v1/topGames") { request ->
            val sportId = request.param("sportId")?.toLongOrNull()
            if (sportId != null && Store.objects("sports", "sports").none { it["id"].asLong == sportId }) throw HttpError(404, "Unknown sport $sportId")
            val count = request.param("count")?.toIntOrNull() ?: 20
            val champs = Store.objects("sports", "champs")
            fun top(game: JsonObject, champName: String, live: Boolean) = Json.obj("id" to game["id"].asLong,
                "sportId" to game["sportId"].asLong, "champName" to champName,
                "teamOne" to game.getAsJsonObject("teamOne")["name"].asString,
                "teamTwo" to game.getAsJsonObject("teamTwo")["name"].asString,
                "start" to game["start"].asLong, "live" to live)
            val feedGames = games().map { game ->
                top(game, champs.first { it["id"].asLong == game["champId"].asLong }["name"].asString, game["live"].asBoolean)
            }
            // the game screens' games (SportsGamesRoutes), in line until their start, live until their end
            val now = System.currentTimeMillis() / 1000
            val screenGames = Store.objects("sportsgames", "games").filter { it["start"].asLong + it["durationMinutes"].asLong * 60 > now }.map { game ->
                top(game, game["champName"].asString, game["start"].asLong <= now)
            }
            val games = (feedGames + screenGames).filter { sportId == null || it["sportId"].asLong == sportId }
                .sortedBy { it["start"].asLong }.take(count)
            Json.obj("games" to games)
        }
        // the line-ups of a game (of the feed or of the statistic), in the data set's order; with teamId only that team's
        routing.get("/statisticGame/v1/lineups") { request ->
            val game = statisticGame(request.required("gameId")) ?: game(request.required("gameId"))
            val teamIds = listOf("teamOne", "teamTwo").map { game.getAsJsonObject(it)["id"].asLong }
            val teamId = request.param("teamId")?.toLongOrNull()
            if (teamId != null && teamId !in teamIds) throw HttpError(404, "Team $teamId doesn't play game ${game["id"].asString}")
            val teams = Store.objects("sports", "lineups")
                .filter { it["gameId"].asString == game["id"].asString && (teamId == null || it["teamId"].asLong == teamId) }
                .map { lineUp ->
                    val team = listOf("teamOne", "teamTwo").map { game.getAsJsonObject(it) }
                        .first { it["id"].asLong == lineUp["teamId"].asLong }
                    Json.obj("teamId" to team["id"].asLong, "teamName" to team["name"].asString,
                        "formation" to lineUp["formation"].asString, "players" to lineUp["players"])
                }
            Json.obj("teams" to teams)
        }
        // a synthetic game's statistic: its teams, kind, and each played period's score counted from
        // its goals (periods in order, only those up to the current one); totals are the teams' scores
        routing.get("/cyberGame/v1/synthetic/statistic") { request ->
            val gameId = request.required("gameId")
            val game = Store.objects("sports", "syntheticGames")
                .firstOrNull { it["id"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            val goals = game.getAsJsonArray("goals").map { it.asJsonObject }
            val periods = (1..game["period"].asInt).map { period ->
                fun scored(side: String) = goals.count { it["period"].asInt == period && it["team"].asString == side }
                Json.obj("value" to period.toString(), "homeScore" to scored("home"), "awayScore" to scored("away"))
            }
            fun team(side: String) = game.getAsJsonObject(side).let {
                Json.obj("name" to it["name"].asString, "image" to it["image"].asString,
                    "score" to goals.count { goal -> goal["team"].asString == side && goal["period"].asInt <= game["period"].asInt })
            }
            Json.obj("sportId" to game["sportId"].asLong, "subSportId" to game["subSportId"].asLong,
                "home" to team("home"), "away" to team("away"), "periods" to periods)
        }
        // a cyber game's graph by game time: the red side's lead over the blue one in net worth (tab 21),
        // experience (22) or win rate (23), from the game's samples
        routing.get("/cyberGame/v1/graph") { request ->
            val gameId = request.required("gameId")
            val field = when (request.required("tabId")) {
                "21" -> "netWorth"
                "22" -> "experience"
                "23" -> "winRate"
                else -> throw HttpError(400, "Unknown graph ${request.param("tabId")}")
            }
            val graph = Store.objects("sports", "cyberGraphs")
                .firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            val points = graph.getAsJsonArray("samples").map { it.asJsonObject }
                .filter { it.getAsJsonObject("red").has(field) && it.getAsJsonObject("blue").has(field) }
                .sortedBy { it["second"].asLong }
                .map { sample ->
                    Json.obj("second" to sample["second"].asLong,
                        "value" to sample.getAsJsonObject("red")[field].asInt - sample.getAsJsonObject("blue")[field].asInt)
                }
            Json.obj("points" to points)
        }
        // a game's statistic header: both teams with their images, a doubles team's two players' images,
        // and each team's red cards counted from the game's cards
        routing.get("/statisticGame/v1/header") { request ->
            val game = game(request.required("gameId"))
            val header = Store.objects("sports", "statisticHeaders")
                .firstOrNull { it["gameId"].asString == game["id"].asString }
            val cards = header?.getAsJsonArray("cards")?.map { it.asJsonObject }.orEmpty()
            val teams = listOf("teamOne", "teamTwo").map { side ->
                val team = game.getAsJsonObject(side)
                val players = header?.getAsJsonObject("playerImages")?.getAsJsonArray(team["id"].asString)
                Json.obj("name" to team["name"].asString, "image" to (team["image"]?.asString ?: ""),
                    "playerImages" to (players ?: emptyList<String>()),
                    "redCards" to cards.count { it["teamId"].asLong == team["id"].asLong && it["type"].asString == "red" })
            }
            Json.obj("teams" to teams)
        }
        // a championship's table: its stages and one stage's teams (the first stage's without stageId),
        // ranked by points, then wins, then name
        routing.get("/statisticGame/v1/tournamentTable") { request ->
            val champId = request.required("champId").toLongOrNull() ?: throw HttpError(400, "Bad champId")
            val table = Store.objects("sports", "tournamentTables")
                .firstOrNull { it["champId"].asLong == champId } ?: throw HttpError(404, "No table of championship $champId")
            val stages = table.getAsJsonArray("stages").map { it.asJsonObject }
            val stageId = request.param("stageId")?.toLongOrNull() ?: stages.first()["id"].asLong
            val stage = stages.firstOrNull { it["id"].asLong == stageId } ?: throw HttpError(404, "No stage $stageId")
            val teams = stage.getAsJsonArray("teams").map { it.asJsonObject }.sortedWith(
                compareByDescending<JsonObject> { it["points"].asInt }.thenByDescending { it["wins"].asInt }.thenBy { it["name"].asString },
            )
            Json.obj("stages" to stages.map { Json.obj("id" to it["id"].asLong, "title" to it["title"].asString) },
                "stageId" to stageId, "teams" to teams)
        }
    }
}
