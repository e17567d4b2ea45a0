/*
 * Part of the back end's stand-in (see BackendServer): the cyber games' statistics of the statistic
 * screens (LoL heroes' tables, Rainbow Six rounds, cyber games' maps, ...) and the main statistic
 * screen (short games, dictionaries, score tables, last and next games) and games' facts, from backend/data/stats.json.
 */
package backend

import com.google.gson.JsonObject

object StatsRoutes : Routes {
    private fun list(key: String) = Store.objects("stats", key)

    private fun statisticGame(id: String) =
        list("statisticGames").firstOrNull { it["id"].asString == id } ?: throw HttpError(404, "Unknown game $id")

    private fun statisticTeam(id: String): JsonObject {
        val team = list("statisticTeams").first { it["id"].asString == id }
        return Json.obj("id" to id, "name" to team["name"].asString, "image" to team["image"].asString,
            "players" to team.getAsJsonArray("players")?.map { it.asJsonObject }?.map { player ->
                Json.obj("id" to player["id"].asString, "name" to player["name"].asString, "image" to player["image"].asString, "players" to emptyList<Any>())
            }.orEmpty())
    }

    /** [game] as the statistic back end's short game; its score counted from its periods when it has them. */
    private fun shortGame(game: JsonObject): JsonObject {
        val periods = game.getAsJsonArray("periods")?.map { it.asJsonObject }.orEmpty()
        val score1 = if (periods.isEmpty()) game["score1"]?.asInt ?: 0 else periods.sumOf { it["score1"].asInt }
        val score2 = if (periods.isEmpty()) game["score2"]?.asInt ?: 0 else periods.sumOf { it["score2"].asInt }
        return Json.obj("id" to game["id"].asString, "dateStart" to game["dateStart"].asLong, "finished" to game["finished"].asBoolean,
            "live" to game["live"].asBoolean, "subStatusId" to game["subStatusId"]?.asInt, "subSportId" to 0, "sportId" to game["sportId"].asLong,
            "sportName" to game["sportName"].asString, "team1" to statisticTeam(game["team1"].asString), "team2" to statisticTeam(game["team2"].asString),
            "score1" to score1, "score2" to score2, "hasPeriod" to periods.isNotEmpty(), "score" to "$score1:$score2")
    }

    override fun register(routing: Routing) {
        // a cyber sport by its sport and discipline ids, with its background
        routing.get("/cyberGame/v1/sport") { request ->
            val sportId = request.required("sportId").toLong()
            val subSportId = request.required("subSportId").toLong()
            val sport = list("cyberSports").firstOrNull { it["sportId"].asLong == sportId && it["subSportId"].asLong == subSportId }
                ?: throw HttpError(404, "Unknown sport $sportId/$subSportId")
            Json.obj("id" to sportId, "name" to sport["name"].asString, "background" to sport["background"].asString)
        }

        // a LoL tournament's page; one not started yet has no facts (no start date), only its header
        routing.get("/cyberGame/v1/lol/tournament") { request ->
            val champId = request.required("champId").toLong()
            list("lolTournaments").firstOrNull { it["champId"].asLong == champId } ?: throw HttpError(404, "Unknown tournament $champId")
        }
        // a championship stage's rating table (the stage found among the sports' tournament tables):
        // its teams ranked by points, then wins, then name, each with its place
        routing.get("/statisticGame/v1/stageTable") { request ->
            val stageId = request.required("stageId").toLongOrNull() ?: throw HttpError(400, "Bad stageId")
            val stage = Store.objects("sports", "tournamentTables").flatMap { it.getAsJsonArray("stages").map { s -> s.asJsonObject } }
                .firstOrNull { it["id"].asLong == stageId } ?: throw HttpError(404, "No stage $stageId")
            val teams = stage.getAsJsonArray("teams").map { it.asJsonObject }.sortedWith(
                compareByDescending<JsonObject> { it["points"].asInt }.thenByDescending { it["wins"].asInt }.thenBy { it["name"].asString },
            )
            Json.obj("stageId" to stageId, "rows" to teams.mapIndexed { index, team ->
                Json.obj("place" to index + 1, "teamId" to team["teamId"].asLong, "name" to team["name"].asString,
                    "played" to team["played"].asInt, "wins" to team["wins"].asInt, "losses" to team["losses"].asInt,
                    "points" to team["points"].asInt)
            })
        }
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
        // leagues and their games counted; only the asked cyber type, only sport `sportId` when asked,
        // only category `categoryId`'s disciplines when asked
        routing.get("/cyberGame/v1/{feed}/champs") { request ->
            val feed = request.required("feed")
            val cyberType = request.required("cyberType").toInt()
            val sportId = request.param("sportId")?.toLong()
            // a virtual-games category's championships: those of its disciplines
            val categorySports = request.param("categoryId")?.toInt()?.let { id ->
                list("virtualCategories").firstOrNull { it["id"].asInt == id }?.getAsJsonArray("disciplines")?.map { it.asLong }.orEmpty()
            }
            val games = list("cyberGames").filter { it["feed"].asString == feed }
            list("cyberChamps")
                .filter { it["cyberType"].asInt == cyberType && (sportId == null || it["sportId"].asLong == sportId) }
                .filter { categorySports == null || it["sportId"].asLong in categorySports }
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
        // the categories of cyber type `cyberType`'s page that country `countryId` may see, each with its disciplines' sport ids
        routing.get("/cyberGame/v1/virtual/categories") { request ->
            val countryId = request.required("countryId").toInt()
            val cyberType = request.required("cyberType").toInt()
            list("virtualCategories")
                .filter { it["cyberType"].asInt == cyberType }
                .filter { category -> category.getAsJsonArray("blockedCountries").none { it.asInt == countryId } }
                .map { category ->
                    Json.obj("id" to category["id"].asInt, "name" to category["name"].asString,
                        "disciplines" to category.getAsJsonArray("disciplines").map { Json.obj("id" to it.asLong) })
                }
        }
        // a cyber game's statistic for its screen, wrapped as the betting back end wraps answers: the
        // game (its championship named from the cyber championships) and, under its discipline's
        // section ("Main" or "Game"), the stage and the maps in the order played. Every map is played
        // out but a live game's last one; the series score counts the played-out maps each side won.
        routing.get("/cyberGame/v1/universal/statistic") { request ->
            val gameId = request.required("gameId").toLongOrNull()
            val game = list("universalGames").firstOrNull { it["gameId"].asLong == gameId }
                ?: return@get Json.obj("Value" to null, "Error" to "Game $gameId has no statistic", "ErrorCode" to 1007)
            val live = game["live"].asBoolean
            val maps = game.getAsJsonArray("maps").map { it.asJsonObject }
            val played = maps.mapIndexed { index, map ->
                Json.obj("name" to map["name"].asString, "score1" to map["score1"].asInt, "score2" to map["score2"].asInt,
                    "finished" to (!live || index < maps.lastIndex))
            }
            val finished = played.filter { it["finished"].asBoolean }
            val champ = list("cyberChamps").firstOrNull { it["id"].asLong == game["champId"].asLong }
            val value = Json.obj("gameId" to gameId, "sportId" to game["sportId"].asLong, "subSportId" to game["subSportId"].asLong,
                "champId" to game["champId"].asLong, "champName" to champ?.get("name")?.asString,
                "team1" to game["team1"].asString, "team2" to game["team2"].asString, "live" to live,
                "score1" to finished.count { it["score1"].asInt > it["score2"].asInt },
                "score2" to finished.count { it["score2"].asInt > it["score1"].asInt })
            value.add(game["section"].asString, Json.obj("title" to game["stage"].asString, "maps" to played))
            Json.obj("Value" to value, "Error" to null)
        }
        // a game's short model for the statistic header: its start, status, sport, both teams (a doubles
        // team's players) and the score
        routing.get("/statisticGame/v1/shortGame") { request ->
            shortGame(statisticGame(request.required("gameId")))
        }
        // a statistic dictionary's entries (the games' sub statuses)
        routing.get("/statisticGame/v1/dictionary") { request ->
            val type = request.required("type")
            Store.data("stats").getAsJsonObject("dictionaries").getAsJsonArray(type) ?: throw HttpError(404, "Unknown dictionary $type")
        }
        // a game's main statistic: the score table when it has periods, each team's finished games
        // before it (latest first, at most 5), its games to come (soonest first), and the teams'
        // finished meetings; the blocks it has in that order (none: the game has no statistics)
        routing.get("/statisticGame/v1/main") { request ->
            val game = statisticGame(request.required("gameId"))
            val start = game["dateStart"].asLong
            val others = list("statisticGames").filter { it["id"].asString != game["id"].asString }
            fun plays(other: JsonObject, team: String) = other["team1"].asString == team || other["team2"].asString == team
            fun last(team: String) = others.filter { plays(it, team) && it["finished"].asBoolean && it["dateStart"].asLong < start }
                .sortedByDescending { it["dateStart"].asLong }.take(5)
            fun next(team: String) = others.filter { plays(it, team) && !it["finished"].asBoolean && it["dateStart"].asLong > start }
                .sortedBy { it["dateStart"].asLong }
            val (team1, team2) = game["team1"].asString to game["team2"].asString
            val meetings = others.filter { plays(it, team1) && plays(it, team2) && it["finished"].asBoolean }.sortedByDescending { it["dateStart"].asLong }
            val periods = game.getAsJsonArray("periods")?.map { it.asJsonObject }.orEmpty()
            val blocks = listOfNotNull("SCORE_TABLE".takeIf { periods.isNotEmpty() },
                "LAST_GAME".takeIf { last(team1).isNotEmpty() || last(team2).isNotEmpty() },
                "FUTURE_GAME".takeIf { next(team1).isNotEmpty() || next(team2).isNotEmpty() },
                "GAMES".takeIf { meetings.isNotEmpty() })
            Json.obj("sportId" to game["sportId"].asLong, "blocks" to blocks, "team1" to statisticTeam(team1), "team2" to statisticTeam(team2),
                "periods" to periods, "lastGames1" to last(team1).map(::shortGame), "lastGames2" to last(team2).map(::shortGame),
                "nextGames1" to next(team1).map(::shortGame), "nextGames2" to next(team2).map(::shortGame),
                "headToHead" to meetings.map(::shortGame))
        }
        // the special events on now (test ones too when `test` is true); each event's last data is the
        // start of its latest finished game, absent when none of its games has finished
        routing.get("/specialEvents/v1/info") { request ->
            val test = request.param("test").toBoolean()
            val games = list("statisticGames").associateBy { it["id"].asString }
            val items = list("specialEvents").filter { test || !it["test"].asBoolean }.map { event ->
                val last = event.getAsJsonArray("games").mapNotNull { games[it.asString] }
                    .filter { it["finished"].asBoolean }.maxOfOrNull { it["dateStart"].asLong }
                Json.obj("id" to event["id"].asInt, "title" to event["title"].asString, "lastData" to last)
            }
            Json.obj("value" to Json.obj("items" to items))
        }
        // a special event's live games (its games now live), each with its teams' names and score: the legacy
        // feed groups them by championship, the new one by sport, only sport `sport` when it is not 0
        fun liveGames(request: Request): List<JsonObject> {
            val eventId = request.required("eventId").toIntOrNull() ?: throw HttpError(400, "Bad eventId")
            val event = list("specialEvents").firstOrNull { it["id"].asInt == eventId } ?: throw HttpError(404, "Unknown event $eventId")
            return event.getAsJsonArray("games").map { statisticGame(it.asString) }.filter { it["live"].asBoolean }
        }
        fun liveGame(game: JsonObject) = Json.obj("id" to game["id"].asLong, "sportId" to game["sportId"].asLong,
            "team1" to statisticTeam(game["team1"].asString)["name"].asString, "team2" to statisticTeam(game["team2"].asString)["name"].asString,
            "score" to "${game["score1"]?.asInt ?: 0}:${game["score2"]?.asInt ?: 0}", "champName" to game["champName"]?.asString)
        routing.get("/specialEvents/v1/liveGames") { request ->
            val champs = liveGames(request).groupBy { it["champName"]?.asString }
            Json.obj("data" to champs.map { (name, games) -> Json.obj("name" to name, "games" to games.map(::liveGame)) })
        }
        routing.get("/specialEvents/v2/liveGames") { request ->
            val sport = request.param("sport")?.toLongOrNull() ?: 0L
            val bySport = liveGames(request).filter { sport == 0L || it["sportId"].asLong == sport }.groupBy { it["sportId"].asLong }
            Json.obj("value" to bySport.map { (sportId, games) -> Json.obj("sportId" to sportId, "games" to games.map(::liveGame)) })
        }
        // a cricket game's innings so far, each with its batting team and its balls in order; a game of
        // another sport or one the back end doesn't know is refused
        routing.get("/statisticGame/v1/cricket/matchProgress") { request ->
            val gameId = request.required("gameId")
            val game = list("cricketProgress").firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown game $gameId")
            if (request.required("sportId").toLongOrNull() != game["sportId"].asLong) throw HttpError(400, "Game $gameId isn't of that sport")
            Json.obj("innings" to game.getAsJsonArray("innings"))
        }
        // a cycling race's menus: its stages in order, and its standings by total time (the leader's
        // time, then each rider's gap to it); a menu with no entries is left out
        routing.get("/statisticGame/v1/cycling/menu") { request ->
            val gameId = request.required("gameId")
            val race = list("cyclingRaces").firstOrNull { it["gameId"].asString == gameId } ?: throw HttpError(404, "Unknown race $gameId")
            if (request.required("sportId").toLongOrNull() != race["sportId"].asLong) throw HttpError(400, "Race $gameId isn't of that sport")
            fun clock(seconds: Long) = if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
                else "%d:%02d".format(seconds / 60, seconds % 60)
            val stages = race.getAsJsonArray("stages").map { it.asJsonObject }.mapIndexed { index, stage ->
                Json.obj("title" to "Stage ${index + 1}", "subtitle" to "${stage["from"].asString} – ${stage["to"].asString}, ${stage["km"].asInt} km")
            }
            val riders = race.getAsJsonArray("riders").map { it.asJsonObject }.sortedBy { it["seconds"].asLong }
            val leader = riders.firstOrNull()?.get("seconds")?.asLong ?: 0L
            val standings = riders.mapIndexed { index, rider ->
                val seconds = rider["seconds"].asLong
                Json.obj("title" to "${index + 1}. ${rider["name"].asString}", "subtitle" to if (index == 0) clock(seconds) else "+" + clock(seconds - leader))
            }
            Json.obj("menus" to listOf(Json.obj("id" to "stages", "title" to "Stages", "items" to stages),
                Json.obj("id" to "standings", "title" to "Standings", "items" to standings)).filter { it.getAsJsonArray("items").size() > 0 })
        }
        // a game's facts within sport `sportId`: each team's wins, draws and losses in its finished games
        // before it, then the teams' meetings and who won them; no facts for a team without such games
        routing.get("/statisticGame/v1/facts") { request ->
            val game = statisticGame(request.required("gameId"))
            val sportId = request.required("sportId").toLong()
            val start = game["dateStart"].asLong
            val played = list("statisticGames").filter {
                it["id"].asString != game["id"].asString && it["sportId"].asLong == sportId && it["finished"].asBoolean && it["dateStart"].asLong < start
            }
            fun score(other: JsonObject, team: String): Pair<Int, Int> {
                val short = shortGame(other)
                val (one, two) = short["score1"].asInt to short["score2"].asInt
                return if (other["team1"].asString == team) one to two else two to one
            }
            fun plays(other: JsonObject, team: String) = other["team1"].asString == team || other["team2"].asString == team
            val (team1, team2) = game["team1"].asString to game["team2"].asString
            val form = listOf(team1, team2).mapNotNull { team ->
                val scores = played.filter { plays(it, team) }.map { score(it, team) }
                if (scores.isEmpty()) null else Json.obj("title" to statisticTeam(team)["name"].asString,
                    "text" to "${scores.count { it.first > it.second }} wins, ${scores.count { it.first == it.second }} draws, " +
                        "${scores.count { it.first < it.second }} losses in ${scores.size} games")
            }
            val meetings = played.filter { plays(it, team1) && plays(it, team2) }.map { score(it, team1) }
            val meetingFact = if (meetings.isEmpty()) null else Json.obj("title" to "Meetings",
                "text" to "${statisticTeam(team1)["name"].asString} ${meetings.count { it.first > it.second }} - " +
                    "${meetings.count { it.first < it.second }} ${statisticTeam(team2)["name"].asString} in ${meetings.size} games")
            form + listOfNotNull(meetingFact)
        }
        // a game's events (its players' goals, shots and cards) in the order they happened, each with the
        // player and the name of the player's team
        routing.get("/statisticGame/v1/gameEvents") { request ->
            val game = statisticGame(request.required("gameId"))
            list("playerEvents").filter { it["gameId"].asString == game["id"].asString }.map { event ->
                Json.obj("kind" to event["kind"].asString, "player" to event["player"].asString,
                    "team" to statisticTeam(event["teamId"].asString)["name"].asString)
            }
        }
        // a game's forecast from both teams' finished games before it: the first team's wins and the
        // second's losses count for the first team's win, the other way round for the second's, both
        // teams' draws for a draw; in percent (the draw takes the rounding), with the games counted
        routing.get("/statisticGame/v1/forecast") { request ->
            val game = statisticGame(request.required("gameId"))
            val start = game["dateStart"].asLong
            val (team1, team2) = game["team1"].asString to game["team2"].asString
            fun results(team: String) = list("statisticGames").filter {
                it["id"].asString != game["id"].asString && it["finished"].asBoolean && it["dateStart"].asLong < start &&
                    (it["team1"].asString == team || it["team2"].asString == team)
            }.map { other ->
                val short = shortGame(other)
                val (one, two) = short["score1"].asInt to short["score2"].asInt
                (if (other["team1"].asString == team) one - two else two - one).coerceIn(-1, 1)
            }
            val (first, second) = results(team1) to results(team2)
            val win1 = first.count { it > 0 } + second.count { it < 0 }
            val win2 = second.count { it > 0 } + first.count { it < 0 }
            val total = first.size + second.size
            val (percent1, percent2) = if (total == 0) 0 to 0 else Math.round(win1 * 100.0 / total).toInt() to Math.round(win2 * 100.0 / total).toInt()
            Json.obj("team1" to statisticTeam(team1)["name"].asString, "team2" to statisticTeam(team2)["name"].asString, "games" to total,
                "win1" to percent1, "draw" to if (total == 0) 0 else 100 - percent1 - percent2, "win2" to percent2)
        }
        // a game's team's players: each player's goals, shots and cards counted from the game's player
        // events, ranked by the asked column (most first), then by name
        routing.get("/statisticGame/v1/players") { request ->
            val game = statisticGame(request.required("gameId"))
            val teamId = request.required("teamId")
            if (teamId != game["team1"].asString && teamId != game["team2"].asString) throw HttpError(400, "Team $teamId isn't in the game")
            val columns = listOf("goals", "shots", "cards")
            val sortBy = columns.indexOf(request.required("sortBy")).takeIf { it >= 0 } ?: throw HttpError(400, "Bad sortBy")
            val players = list("playerEvents").filter { it["gameId"].asString == game["id"].asString && it["teamId"].asString == teamId }
                .groupBy { it["player"].asString }
                .map { (name, events) -> name to columns.map { column -> events.count { it["kind"].asString + "s" == column } } }
                .sortedWith(compareByDescending<Pair<String, List<Int>>> { it.second[sortBy] }.thenBy { it.first })
            Json.obj("columns" to columns, "players" to players.map { (name, values) -> Json.obj("name" to name, "values" to values) })
        }
        // a game's team's heat map: its players' events counted a cell of the pitch's 3 x 3 grid; a game
        // the back end doesn't know answers unsuccessfully with the reason
        routing.get("/statisticGame/v2/HeatMap") { request ->
            val gameId = request.required("gameId")
            val teamId = request.required("teamId")
            val game = list("statisticGames").firstOrNull { it["id"].asString == gameId }
            if (game == null) {
                Json.obj("success" to false, "error" to "Unknown game $gameId")
            } else {
                val zones = list("playerEvents").filter { it["gameId"].asString == gameId && it["teamId"].asString == teamId }
                    .groupBy { it["x"].asInt to it["y"].asInt }
                    .map { (cell, events) -> Json.obj("x" to cell.first, "y" to cell.second, "count" to events.size) }
                Json.obj("success" to true, "value" to Json.obj("columns" to 3, "rows" to 3, "zones" to zones))
            }
        }
}
}
