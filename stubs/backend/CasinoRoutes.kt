/*
 * Part of the back end's stand-in (see BackendServer): the casino. Games by partition, categories,
 * providers, filters, ids and a search of their names; banners (lists, types, by id, the address
 * of their pictures, the group's dynamic one); recommendations; categories and providers with their
 * games' counts; each user's favourite games and daily tasks (taken, finished), kept in
 * the data set while the process runs; the TV-Bet jackpot; currency rates.
 */
package backend

import com.google.gson.JsonObject

/**
 * Answers the casino's HTTP routes with JSON built from the "casino" area of Store, once register
 * has installed every handler on the Routing. The game routes filter the kept games by partition,
 * ids, categories, providers, filters and name search, then pass them through gamesAnswer.
 * gamesAnswer drops the "filters" and "recommendedRank" keys and puts the list under "games" or
 * "favorites", depending on the brands parameter. Favourites, daily-task states, limits and
 * self-exclusions are per-user records that these routes add to and remove from Store lists in
 * memory. Most of those changes run inside synchronized(this) on this object.
 */
object CasinoRoutes : Routes {
    private const val AREA = "casino"
    private const val FAVORITES_LIMIT_CODE = 1009
    private const val NOT_FOUND_CODE = 400

    override fun register(routing: Routing) {
        registerDailyTasks(routing)
        registerVipCashback(routing)
        registerKenyaLimits(routing)
        // the banners listed under any of the types asked for, test banners only when asked for
        routing.get("/Banners/List") { request ->
            val types = request.longs("types")
            val test = request.param("test").toBoolean()
            val banners = Store.objects(AREA, "banners")
                .filter { banner -> banner["test"].asBoolean == test && banner.longs("types").any { it in types } }
            Json.obj("data" to banners)
        }
        // the banner lists; a domain names the site the types are asked for
        routing.get("/Banners/Types") { request ->
            request.required("domain")
            Json.obj("data" to objects("bannerTypes"))
        }
        // one banner, test or not, by its id
        routing.get("/Banners/ById") { request ->
            val id = request.required("id").toLongOrNull() ?: throw HttpError(400, "Bad id")
            request.required("domain")
            val banner = objects("banners").firstOrNull { it["id"].asLong == id } ?: throw HttpError(NOT_FOUND_CODE, "No banner $id")
            Json.obj("data" to banner)
        }
        // the address the project's banner pictures are served from
        routing.get("/Banners/Url") { request ->
            val projectId = request.required("projectId").toLongOrNull()
            objects("bannerUrls").firstOrNull { it["projectId"].asLong == projectId }
                ?.let { Json.obj("url" to it["url"].asString) } ?: throw HttpError(NOT_FOUND_CODE, "No banner address for $projectId")
        }
        // the dynamic banner of the partner's group, the common one (group 0) for groups without one
        routing.get("/Banners/Dynamic") { request ->
            val groupId = request.param("groupId")?.toLongOrNull() ?: 0L
            val dynamic = objects("dynamicBanners")
            (dynamic.firstOrNull { it["groupId"].asLong == groupId } ?: dynamic.firstOrNull { it["groupId"].asLong == 0L })
                ?.let { banner -> JsonObject().apply { banner.entrySet().filter { it.key != "groupId" }.forEach { add(it.key, it.value) } } }
                ?: throw HttpError(NOT_FOUND_CODE, "No dynamic banner for group $groupId")
        }
        // how much one unit of a currency is in another: a kept rate, or the inverse of the kept opposite one
        routing.get("/Banners/CurrencyRate") { request ->
            val from = request.required("from").uppercase()
            val to = request.required("to").uppercase()
            val rates = objects("currencyRates")
            val rate = rates.firstOrNull { it["from"].asString == from && it["to"].asString == to }?.get("rate")?.asDouble
                ?: rates.firstOrNull { it["from"].asString == to && it["to"].asString == from }?.let { 1.0 / it["rate"].asDouble }
                ?: throw HttpError(NOT_FOUND_CODE, "No rate of $from in $to")
            Json.obj("data" to rate)
        }
        // the TV-Bet jackpot in the currency asked for; its wins are kept in euros
        routing.get("/TvbetPromoTournament/api/GetJackpotWins") { request ->
            val jackpot = Store.data(AREA).getAsJsonObject("tvBetJackpot")
            val currency = request.required("curIso").uppercase()
            val amount = jackpot.getAsJsonObject("amounts")[currency]?.asDouble
                ?: throw HttpError(400, "No jackpot in $currency")
            val rate = if (currency == "EUR") 1.0 else jackpot["usdPerEur"].asDouble
            val wins = jackpot.getAsJsonArray("wins").map { it.asJsonObject }
                .map { Json.obj("date" to it["date"].asLong, "amount" to it["amountEur"].asDouble * rate) }
            Json.obj("success" to true, "value" to Json.obj("amount" to amount, "currency" to currency, "wins" to wins))
        }
        routing.get("/Aggregator/Games") { request ->
            val ids = request.longs("ids")
            val categories = request.longs("categoryId")
            val providers = request.longs("providerId")
            val filters = request.param("filters")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
            val anyFilter = request.param("filterType").equals("any", ignoreCase = true)
            val search = request.param("search")?.trim()?.lowercase().orEmpty()
            val games = games(request).filter { game ->
                (ids.isEmpty() || game["id"].asLong in ids) &&
                    (categories.isEmpty() || game.longs("categories").any { it in categories }) &&
                    (providers.isEmpty() || game["providerId"].asLong in providers) &&
                    (filters.isEmpty() || game.strings("filters").let { own ->
                        if (anyFilter) filters.any { it in own } else filters.all { it in own }
                    }) &&
                    (search.isEmpty() || search in game["name"].asString.lowercase())
            }
            val skip = request.param("skip")?.toIntOrNull() ?: 0
            val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: games.size
            gamesAnswer(request, games.drop(skip).take(limit))
        }
        routing.get("/Aggregator/Games/Recommended") { request ->
            val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
            gamesAnswer(request, games(request).sortedBy { it["recommendedRank"].asInt }.take(limit))
        }
        routing.get("/Aggregator/Categories") { request ->
            val partition = request.param("partitionId")?.toLongOrNull()
            val games = games(request)
            val categories = objects("categories")
                .filter { partition == null || it["partitionId"].asLong == partition }
                .map { category ->
                    val id = category["id"].asLong
                    Json.obj("id" to id, "name" to category["name"].asString, "partitionId" to category["partitionId"].asLong,
                        "gamesCount" to games.count { id in it.longs("categories") },
                        "promoted" to (category["promoted"]?.asBoolean ?: false))
                }
            Json.obj("data" to categories)
        }
        routing.get("/Aggregator/Providers") { request ->
            val games = games(request)
            val providers = objects("providers").map { provider ->
                val id = provider["id"].asLong
                Json.obj("id" to id, "name" to provider["name"].asString, "gamesCount" to games.count { it["providerId"].asLong == id })
            }.filter { it["gamesCount"].asInt > 0 }
            Json.obj("data" to providers)
        }
        routing.get("/Aggregator/Filters") { request ->
            val games = games(request)
            val filters = games.flatMap { it.strings("filters") }.distinct().sorted()
                .map { id -> Json.obj("id" to id, "gamesCount" to games.count { id in it.strings("filters") }) }
            Json.obj("data" to filters)
        }
        routing.get("/Aggregator/Favorites") { request ->
            val own = favoriteIds(request.user()["id"].asLong)
            gamesAnswer(request, own.mapNotNull { id -> objects("games").firstOrNull { it["id"].asLong == id } })
        }
        routing.post("/Aggregator/Favorites/Add") { request ->
            val userId = request.user()["id"].asLong
            val gameId = request.json()["gameId"].asLong
            val own = favoriteIds(userId)
            when {
                objects("games").none { it["id"].asLong == gameId } -> failure("No game $gameId", NOT_FOUND_CODE)
                gameId in own -> status()
                own.size >= Store.data(AREA)["favoritesLimit"].asInt -> failure("The favourites list is full", FAVORITES_LIMIT_CODE)
                else -> synchronized(this) {
                    Store.list(AREA, "favorites").add(Json.obj("userId" to userId, "gameId" to gameId))
                    status()
                }
            }
        }
        routing.post("/Aggregator/Favorites/Remove") { request ->
            val userId = request.user()["id"].asLong
            val gameId = request.json()["gameId"].asLong
            removeFavorites(userId) { it == gameId }
            status()
        }
        routing.post("/Aggregator/Favorites/Clear") { request ->
            val userId = request.user()["id"].asLong
            // 0 = all, 1 = the casino's games; 2 (the in-house games) are none of the casino's
            if (request.json()["source"]?.asInt != 2) removeFavorites(userId) { true }
            status()
        }
    }

    private const val TASK_AVAILABLE = 0
    private const val TASK_ACTIVE = 1

    /** The daily tasks: available (not taken), active (taken, one at a time), history (ended). */
    private fun registerDailyTasks(routing: Routing) {
        routing.get("/DailyTasks/{list}") { request ->
            val userId = request.user()["id"].asLong
            val states = taskStates(userId)
            val dateFrom = request.param("dateFrom")?.toLongOrNull() ?: 0L
            val tasks = objects("dailyTasks").mapNotNull { task ->
                val state = states[task["id"].asLong]
                val status = state?.get("status")?.asInt ?: TASK_AVAILABLE
                val shown = when (request.required("list").lowercase()) {
                    "available" -> status == TASK_AVAILABLE
                    "active" -> status == TASK_ACTIVE
                    "history" -> status > TASK_ACTIVE && state!!["finishTime"].asLong >= dateFrom
                    else -> throw HttpError(404, "No task list ${request.param("list")}")
                }
                if (!shown) return@mapNotNull null
                Json.obj("id" to task["id"].asLong, "title" to task["title"].asString, "description" to task["description"].asString,
                    "productId" to task["productId"].asLong, "status" to status, "target" to task["target"].asInt,
                    "progress" to (state?.get("progress")?.asInt ?: 0), "prize" to task["prize"].asString,
                    "finishTime" to (state?.get("finishTime")?.asLong ?: 0L))
            }
            Json.obj("success" to true, "value" to Json.obj("tasks" to tasks))
        }
        routing.post("/DailyTasks/UpdateStatus") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val taskId = body["taskId"].asLong
            val status = body["status"].asInt
            val task = objects("dailyTasks").firstOrNull { it["id"].asLong == taskId }
                ?: return@post Json.obj("success" to false, "error" to "No task $taskId")
            synchronized(this) {
                val states = taskStates(userId)
                val current = states[taskId]?.get("status")?.asInt ?: TASK_AVAILABLE
                when {
                    status == TASK_ACTIVE && current != TASK_AVAILABLE ->
                        Json.obj("success" to false, "error" to "The task can't be taken now")
                    status == TASK_ACTIVE && states.values.any { it["status"].asInt == TASK_ACTIVE } ->
                        Json.obj("success" to false, "error" to "Another task is active")
                    status == TASK_AVAILABLE && current != TASK_ACTIVE ->
                        Json.obj("success" to false, "error" to "The task is not active")
                    status != TASK_ACTIVE && status != TASK_AVAILABLE ->
                        Json.obj("success" to false, "error" to "A task's status can't be set to $status")
                    else -> {
                        val list = Store.list(AREA, "taskStates")
                        states[taskId]?.let { list.remove(it) }
                        if (status == TASK_ACTIVE) {
                            list.add(Json.obj("userId" to userId, "taskId" to taskId, "status" to status, "progress" to 0,
                                "finishTime" to System.currentTimeMillis() / 1000 + task["durationSeconds"].asLong))
                        }
                        Json.obj("success" to true)
                    }
                }
            }
        }
    }

    /** The VIP cashback levels, and the signed-in user's level, cashback and progress to the next level. */
    private fun registerVipCashback(routing: Routing) {
        routing.get("/Aggregator/VipCashback/Levels") { _ ->
            Json.obj("success" to true, "value" to objects("vipCashbackLevels"))
        }
        routing.get("/Aggregator/VipCashback/User") { request ->
            val userId = request.user()["id"].asLong
            val user = objects("vipCashbackUsers").firstOrNull { it["userId"].asLong == userId }
            val betSum = user?.get("betSum")?.asDouble ?: 0.0
            val levels = objects("vipCashbackLevels").sortedBy { it["minBetSum"].asDouble }
            val level = levels.last { it["minBetSum"].asDouble <= betSum }
            val next = levels.firstOrNull { it["minBetSum"].asDouble > betSum }
            val progress = next?.let { (100 * (betSum - level["minBetSum"].asDouble) / (it["minBetSum"].asDouble - level["minBetSum"].asDouble)).toInt() } ?: 100
            Json.obj("success" to true, "value" to Json.obj("levelId" to level["id"].asInt, "cashback" to (user?.get("cashback")?.asDouble ?: 0.0),
                "betSum" to betSum, "progress" to progress))
        }
    }

    /**
     * The responsible-gaming limits: a limit per group and what of it the user spent today; a
     * used-up limit can't be raised (it stays in force until the day ends); self-exclusion for days.
     */
    private fun registerKenyaLimits(routing: Routing) {
        fun answer(userId: Long): JsonObject {
            val limits = Store.list(AREA, "kenyaLimitGroups").map { it.asString }.map { group ->
                val limit = objects("kenyaLimits").firstOrNull { it["userId"].asLong == userId && it["group"].asString == group }
                val spent = objects("kenyaUsage").firstOrNull { it["userId"].asLong == userId && it["group"].asString == group }
                Json.obj("group" to group, "limit" to limit?.get("limit")?.asDouble, "spent" to (spent?.get("spent")?.asDouble ?: 0.0))
            }
            val until = objects("kenyaExclusions").firstOrNull { it["userId"].asLong == userId }?.get("until")?.asLong ?: 0L
            return Json.obj("success" to true, "value" to Json.obj("limits" to limits, "excludedUntil" to until))
        }
        routing.get("/Limits/Kenya/List") { request -> answer(request.user()["id"].asLong) }
        routing.post("/Limits/Kenya/Set") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val group = body["group"].asString
            val limit = body["limit"].asDouble
            synchronized(this) {
                val list = Store.list(AREA, "kenyaLimits")
                val current = objects("kenyaLimits").firstOrNull { it["userId"].asLong == userId && it["group"].asString == group }
                val spent = objects("kenyaUsage").firstOrNull { it["userId"].asLong == userId && it["group"].asString == group }
                    ?.get("spent")?.asDouble ?: 0.0
                val currentLimit = current?.get("limit")?.asDouble
                when {
                    group !in Store.list(AREA, "kenyaLimitGroups").map { it.asString } ->
                        Json.obj("success" to false, "error" to "No limit group $group")
                    limit <= 0.0 -> Json.obj("success" to false, "error" to "A limit must be above 0")
                    currentLimit != null && spent >= currentLimit && limit > currentLimit ->
                        Json.obj("success" to false, "error" to "A used-up limit can't be raised today")
                    else -> {
                        current?.let { list.remove(it) }
                        list.add(Json.obj("userId" to userId, "group" to group, "limit" to limit))
                        answer(userId)
                    }
                }
            }
        }
        routing.post("/Limits/Kenya/SelfExclude") { request ->
            val userId = request.user()["id"].asLong
            val days = request.json()["days"].asInt
            if (days <= 0) return@post Json.obj("success" to false, "error" to "A self-exclusion lasts a day at least")
            synchronized(this) {
                val list = Store.list(AREA, "kenyaExclusions")
                objects("kenyaExclusions").firstOrNull { it["userId"].asLong == userId }?.let { list.remove(it) }
                list.add(Json.obj("userId" to userId, "until" to System.currentTimeMillis() / 1000 + days * 86_400L))
            }
            answer(userId)
        }
    }

    private fun taskStates(userId: Long): Map<Long, JsonObject> =
        objects("taskStates").filter { it["userId"].asLong == userId }.associateBy { it["taskId"].asLong }

    private fun objects(key: String): List<JsonObject> = Store.objects(AREA, key)

    /** The games of the partition the request asks for, all when it asks for none. */
    private fun games(request: Request): List<JsonObject> {
        val partition = request.param("partitionId")?.toLongOrNull()?.takeIf { it > 0 } // 0: every partition
        return objects("games").filter { partition == null || it["partitionId"].asLong == partition }
    }

    private fun favoriteIds(userId: Long): List<Long> = synchronized(this) {
        objects("favorites").filter { it["userId"].asLong == userId }.map { it["gameId"].asLong }
    }

    private fun removeFavorites(userId: Long, which: (Long) -> Boolean) = synchronized(this) {
        val list = Store.list(AREA, "favorites")
        list.map { it }.filter { it.asJsonObject["userId"].asLong == userId && which(it.asJsonObject["gameId"].asLong) }
            .forEach { list.remove(it) }
    }

    /** The games under "games" for the brands API, under "favorites" for the legacy one. */
    private fun gamesAnswer(request: Request, games: List<JsonObject>): JsonObject {
        val brands = request.param("brands").toBoolean()
        val shown = games.map { game ->
            JsonObject().apply { game.entrySet().filter { it.key != "filters" && it.key != "recommendedRank" }.forEach { add(it.key, it.value) } }
        }
        val data = if (brands) Json.obj("games" to shown, "favorites" to null) else Json.obj("favorites" to shown, "games" to null)
        return Json.obj("success" to true, "error" to null, "errorCode" to 0, "data" to data)
    }

    private fun status() = Json.obj("success" to true, "error" to null, "errorCode" to 0)

    private fun failure(message: String, code: Int) = Json.obj("success" to false, "error" to message, "errorCode" to code)

    private fun Request.longs(name: String): Set<Long> =
        param(name)?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toSet().orEmpty()

    private fun JsonObject.longs(key: String): List<Long> = getAsJsonArray(key).map { it.asLong }

    private fun JsonObject.strings(key: String): List<String> = getAsJsonArray(key).map { it.asString }
}
