/*
 * Part of the back end's stand-in (see BackendServer): the cyber games' statistics of the statistic
 * screens (LoL heroes' tables, Rainbow Six rounds, cyber games' maps, ...), from backend/data/stats.json.
 */
package backend

import com.google.gson.JsonObject

object StatsRoutes : Routes {
    private fun list(key: String) = Store.objects("stats", key)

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
            // a Rainbow Six map's rounds: each team's way of winning each round (1 kill, 2 planted goal,
        // 3 time, -1 lost) before and after the side swap, the attacking team first; its rounds won
        // (the leader highlighted) and, a way of winning a row, how many rounds each team won so and
        // its quickest such round
        routing.get("/cyberGame/v1/rainbow/rounds") { request ->
            val gameId = request.required("gameId")
            val game = list("rainbowGames").firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            val rounds = game.getAsJsonArray("rounds").map { it.asJsonObject }
            val swapAfter = game["swapAfter"].asInt
            val codes = mapOf("kill" to 1, "goal" to 2, "time" to 3)
            val sides = listOf("first", "second").map { side ->
                val team = game.getAsJsonObject(side)
                fun counts(numbered: List<Pair<Int, JsonObject>>) = Json.obj(*numbered.map { (number, round) ->
                    number.toString() to (if (round["winner"].asString == side) codes.getValue(round["how"].asString) else -1)
                }.toTypedArray())
                val numbered = rounds.mapIndexed { index, round -> index + 1 to round }
                Json.obj("role" to team["startRole"].asString, "playerNames" to team["players"],
                    "primaryCounts" to counts(numbered.filter { it.first <= swapAfter }),
                    "secondaryCounts" to counts(numbered.filter { it.first > swapAfter }.map { it.first - swapAfter to it.second }))
            }.sortedBy { if (it["role"].asString == "attack") 0 else 1 }
            val sideNames = listOf("first", "second").sortedBy { if (game.getAsJsonObject(it)["startRole"].asString == "attack") 0 else 1 }
            val won = sideNames.map { side -> rounds.count { it["winner"].asString == side } }
            val items = sideNames.mapIndexed { index, side ->
                Json.obj("title" to game.getAsJsonObject(side)["name"].asString, "value" to won[index].toString(),
                    "highlighted" to (won[index] > won[1 - index]))
            }
            val rows = codes.keys.filter { how -> rounds.any { it["how"].asString == how } }.map { how ->
                fun byWay(side: String) = rounds.filter { it["winner"].asString == side && it["how"].asString == how }
                Json.obj("firstValue" to byWay(sideNames[0]).size.toString(), "descValue" to rounds.count { it["how"].asString == how }.toString(),
                    "secondValue" to byWay(sideNames[1]).size.toString(),
                    "firstTime" to (byWay(sideNames[0]).minOfOrNull { it["seconds"].asLong } ?: 0L),
                    "secondTime" to (byWay(sideNames[1]).minOfOrNull { it["seconds"].asLong } ?: 0L), "desc" to how)
            }
            Json.obj("firstStat" to sides[0], "secondStat" to sides[1], "banPickDrawCount" to game["banPickDrawCount"].asInt,
                "items" to if (rounds.isEmpty()) emptyList() else items, "rows" to rows)
        }
            // a cyber game's maps in the order played: each team's points a map; the teams' series score is
        // the maps each won, the winner the team with more; a game without maps names no game
        routing.get("/statisticGame/v1/lastMaps") { request ->
            val gameId = request.required("gameId")
            val game = list("mapGames").firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            val maps = game.getAsJsonArray("maps").map { it.asJsonObject }
            val won1 = maps.count { it["score1"].asInt > it["score2"].asInt }
            val won2 = maps.count { it["score2"].asInt > it["score1"].asInt }
            fun team(key: String, won: Int, other: Int) = Json.obj("name" to game[key].asString, "winner" to (won > other), "score" to won)
            Json.obj("gameId" to if (maps.isEmpty()) "" else gameId, "team1" to team("team1", won1, won2),
                "team2" to team("team2", won2, won1), "maps" to maps)
        }
            // a cyber feed's championships (those with games in the feed), a sport's entry each with its
        // leagues and their games counted; only the asked cyber type, only sport `sportId` when asked
        routing.get("/cyberGame/v1/{feed}/champs") { request ->
            val feed = request.required("feed")
            val cyberType = request.required("cyberType").toInt()
            val sportId = request.param("sportId")?.toLong()
            val games = list("cyberGames").filter { it["feed"].asString == feed }
            list("cyberChamps")
                .filter { it["cyberType"].asInt == cyberType && (sportId == null || it["sportId"].asLong == sportId) }
                .map { champ -> champ to games.count { it["champId"].asLong == champ["id"].asLong } }
                .filter { (_, count) -> count > 0 }
                .groupBy { (champ, _) -> champ["sportId"].asLong }
                .map { (id, champs) ->
                    Json.obj("sport" to Json.obj("id" to id, "name" to champs.first().first["sportName"].asString),
                        "ligas" to champs.map { (champ, count) ->
                            Json.obj("id" to champ["id"].asLong, "name" to champ["name"].asString,
                                "countryName" to champ["countryName"].asString, "gamesCount" to count)
                        })
                }
        }
        // the games of championships `champs` (ids with commas) in the feed, a sport's entry each; the
        // score only while live
        routing.get("/cyberGame/v1/{feed}/champGames") { request ->
            val feed = request.required("feed")
            val champIds = request.required("champs").split(',').filter { it.isNotBlank() }.map { it.toLong() }.toSet()
            val champs = list("cyberChamps").associateBy { it["id"].asLong }
            list("cyberGames")
                .filter { it["feed"].asString == feed && it["champId"].asLong in champIds }
                .groupBy { champs.getValue(it["champId"].asLong)["sportId"].asLong }
                .map { (id, games) ->
                    Json.obj("sport" to Json.obj("id" to id, "name" to champs.getValue(games.first()["champId"].asLong)["sportName"].asString),
                        "games" to games.map { game ->
                            Json.obj("id" to game["id"].asLong, "champId" to game["champId"].asLong,
                                "champName" to champs.getValue(game["champId"].asLong)["name"].asString,
                                "team1" to game["team1"].asString, "team2" to game["team2"].asString,
                                "timeStart" to game["timeStart"].asLong, "score" to if (feed == "live") game["score"]?.asString else null)
                        })
                }
        }
        // the players of teams `team1` and `team2` (may be empty) of a discipline, a team's entry each
        // in that order, unknown teams left out; the MOBA players' most played hero only
        routing.get("/cyberGame/v1/composition/{discipline}") { request ->
            val discipline = request.required("discipline")
            val teams = list("cyberTeams").filter { it["discipline"].asString == discipline }
            listOf(request.required("team1"), request.param("team2").orEmpty()).filter { it.isNotEmpty() }
                .mapNotNull { name -> teams.firstOrNull { it["name"].asString == name } }
                .map { team ->
                    Json.obj("teamName" to team["name"].asString, "players" to team.getAsJsonArray("players").map { it.asJsonObject }.map { player ->
                        Json.obj("name" to player["name"].asString, "role" to player["role"].asString, "image" to "players/${player["name"].asString.lowercase()}.png",
                            "hero" to if (discipline == "lol" || discipline == "dota") player["hero"]?.asString else null)
                    })
                }
        }
}
}
