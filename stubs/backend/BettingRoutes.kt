/*
 * Part of the back end's stand-in (see BackendServer): betting. It prices a coupon from the
 * events and markets of backend/data/betting.json (current coefficients, blocked markets, limits),
 * takes bets (checking the stake against the limits and the user's balance, which the bet lowers)
 * and keeps them in the user's bet history, which it answers filtered by status, time and balance. A bet
 * not yet settled can be sold at its current price (the stake scaled by how its coefficient moved,
 * less a margin), which pays the price into the user's balance. It serves the toto jackpot's
 * current draw and takes toto bets (at least the draw's sum for each variant), lists the bets
 * placed from an account on a jackpot type page by page, and lists the user's balances. The bet constructor offers its players and bets and prices a bet on two teams of players picked from the
 * data set, and bet-result subscriptions are kept. From history, an auto bet still waiting can be
 * cancelled and an auto bet (an order) deleted, each returning a stake still held to the balance,
 * and a bonus taken off a bet. It lists the games offering a market group in a country (those
 * not closed there). A placed bet's coupon is loaded for editing with the systems its
 * events allow, and a game's markets are listed by group for the edit of one of its events.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object BettingRoutes : Routes {
    /** Coupon types as the app sends them: 0 is a single, 1 an express. */
    private const val SINGLE = 0
    private const val MULTI_BET = 3
    private const val TOTO_HISTORY_PAGE = 10
    private val COUPON_TYPE_NAMES = mapOf(SINGLE to "Single", 1 to "Express")

    override fun register(routing: Routing) {
        routing.post("/Coupon/Update") { request ->
            val body = request.json()
            Json.obj("value" to price(body.get("couponType")?.asInt ?: SINGLE, body.getAsJsonArray("events") ?: JsonArray()))
        }
        routing.post("/Coupon/MakeBet") { request -> makeBet(request.user(), request.json()) }
        routing.get("/BetHistory/Bets") { request ->
            val userId = request.user()["id"].asLong
            val status = request.param("status")?.takeIf { it.isNotEmpty() }?.split(',')?.toSet()
            val from = request.param("from")?.toLong() ?: Long.MIN_VALUE
            val to = request.param("to")?.toLong() ?: Long.MAX_VALUE
            // a bet placed from no other balance was placed from the user's primary one, whose id is the user's
            val balanceId = request.param("balanceId")?.toLong()
            val bets = Store.objects("betting", "bets")
                .filter { it["userId"].asLong == userId }
                .filter { balanceId == null || (it.get("balanceId")?.asLong ?: userId) == balanceId }
                .filter { status == null || it["status"].asString in status }
                .filter { it["date"].asLong in from..to }
                .sortedByDescending { it["date"].asLong }
            // each event says whether its game is live now, so that an edit asks for the game's right feed
            val live = Store.objects("betting", "events").filter { it["live"].asBoolean }.map { it["gameId"].asLong }.toSet()
            Json.obj("bets" to bets.map { bet ->
                bet.deepCopy().apply { getAsJsonArray("events")?.forEach { it.asJsonObject.addProperty("live", it.asJsonObject["gameId"].asLong in live) } }
            })
        }
        routing.get("/Zip/Data") { request ->
            request.required("refId")
            val groupId = request.required("groupId").toLong()
            val countryId = request.required("countryId").toLong()
            Json.obj("data" to Store.objects("betting", "events")
                .filter { event -> event.getAsJsonArray("markets").any { it.asJsonObject["groupId"].asLong == groupId } }
                .filter { event -> event.getAsJsonArray("closedCountries")?.none { it.asLong == countryId } ?: true }
                .map { it["gameId"].asLong })
        }
        routing.get("/Toto/Jackpot") { request -> jackpot(request.required("type").toInt()) }
        routing.post("/Toto/MakeBet") { request -> makeTotoBet(request.user(), request.json()) }
        routing.get("/Toto/Jackpot/History") { request ->
            val userId = request.user()["id"].asLong
            val balanceId = request.required("balanceId").toLong()
            val type = request.required("type").toInt()
            val page = request.required("page").toInt()
            Store.data("betting").getAsJsonObject("toto").getAsJsonArray("bets").map { it.asJsonObject }
                .filter { it["userId"].asLong == userId && it["balanceId"]?.asLong == balanceId && it["type"]?.asInt == type }
                .reversed().drop((page - 1) * TOTO_HISTORY_PAGE).take(TOTO_HISTORY_PAGE)
        }
        routing.get("/Balance/List") { request ->
            val user = request.user()
            listOf(Json.obj("id" to user["id"].asLong, "money" to user["balance"].asDouble, "currencyId" to user["currencyId"].asLong,
                "currencySymbol" to user["currency"].asString, "name" to "Main account", "typeAccount" to "PRIMARY")) +
                listOfNotNull(user.get("bonusBalance")?.let { bonus -> Json.obj("id" to user["id"].asLong * 10 + 1, "money" to bonus.asDouble,
                    "currencyId" to user["currencyId"].asLong, "currencySymbol" to user["currency"].asString, "name" to "Bonus account", "typeAccount" to "BONUS") })
        }
        routing.post("/Coupon/Advance") { request ->
            // the user's advance (up to the coupon's maximum), lent only on the primary account for outcomes that can be bet on
            val user = request.user()
            val body = request.json()
            val coupon = price(SINGLE, body.getAsJsonArray("events") ?: JsonArray())
            val events = coupon.getAsJsonArray("events").map { it.asJsonObject }
            val lends = events.isNotEmpty() && events.none { it["blocked"].asBoolean } &&
                body.get("balanceId")?.asLong == body.get("primaryBalanceId")?.asLong
            val limit = user.get("advanceLimit")?.asDouble ?: 0.0
            Json.obj("advanceSum" to if (lends) Store.money(minOf(limit, coupon["maxBet"].asDouble)) else 0.0)
        }
        routing.post("/BetConstructor/MakeBet") { request -> makeConstructorBet(request.user(), request.json()) }
        // what the constructor offers: its sport, the players (with their club) and its bets
        routing.get("/BetConstructor/Data") {
            Store.data("betting").getAsJsonObject("constructor").let { Json.obj("sportId" to it["sportId"], "players" to it["players"], "bets" to it["bets"]) }
        }
        routing.post("/Subscriptions/BetResult") { request ->
            val user = request.user()
            val body = request.json()
            val subscription = Json.obj("userId" to user["id"].asLong, "accountId" to (body.get("accountId")?.asLong ?: 0L),
                "betIds" to (body.getAsJsonArray("betIds") ?: JsonArray()))
            Store.list("betting", "subscriptions").add(subscription)
            subscription
        }
        routing.post("/BetHistory/CancelAutoBet") { request ->
            val user = request.user()
            val bet = ownBet(user, request.json().get("betId")?.asString ?: throw HttpError(400, "Missing betId"))
            if (bet["status"].asString != "AUTOBET_WAITING") throw HttpError(400, "Only a waiting auto bet can be cancelled")
            bet.addProperty("status", "AUTOBET_CANCELED")
            Json.obj("betId" to bet["id"].asString, "status" to "AUTOBET_CANCELED", "balance" to refund(user, bet))
        }
        routing.post("/BetHistory/DeleteOrder") { request ->
            val user = request.user()
            val bet = ownBet(user, request.json().get("betId")?.asString ?: throw HttpError(400, "Missing betId"))
            if (!bet["status"].asString.startsWith("AUTOBET_")) throw HttpError(400, "Only an order can be deleted")
            val balance = if (bet["status"].asString == "AUTOBET_WAITING") refund(user, bet) else user["balance"].asDouble
            Store.list("betting", "bets").remove(bet)
            Json.obj("betId" to bet["id"].asString, "balance" to balance)
        }
        routing.post("/BetHistory/RemoveBonus") { request ->
            val body = request.json()
            val bet = ownBet(request.user(), body.get("betId")?.asString ?: throw HttpError(400, "Missing betId"))
            if (bet.get("bonusUserId")?.asLong != body.get("bonusUserId")?.asLong) throw HttpError(400, "The bet has no such bonus")
            bet.remove("bonusUserId")
            body
        }
        routing.post("/Coupon/EditCoupon") { request ->
            val user = request.user()
            val betIds = request.json().getAsJsonArray("betIds")?.map { it.asString } ?: throw HttpError(400, "Missing betIds")
            Json.obj("bets" to betIds.map { id -> Json.obj("betId" to id.toLong(), "systems" to systems(ownBet(user, id))) })
        }
        routing.get("/Edit/GameEvents") { request -> gameEvents(request.required("gameId").toLong(), request.param("live") == "true") }
        routing.get("/BetHistory/SalePrice") { request -> salePrice(bet(request.user(), request.required("betId"))) }
        routing.post("/BetHistory/Sell") { request ->
            val user = request.user()
            val body = request.json()
            val bet = bet(user, body.get("betId")?.asString ?: throw HttpError(400, "Missing betId"))
            val price = salePrice(bet)["currentSaleSum"].asDouble
            if (body.get("saleSum")?.asDouble != price) throw HttpError(400, "The sale price has changed to $price")
            bet.addProperty("status", "SOLD")
            bet.addProperty("saleSum", price)
            val newBalance = Store.addToBalance(user, price)
            Json.obj("betId" to bet["id"].asString, "saleSum" to price, "balance" to newBalance)
        }
    }

    private fun jackpot(type: Int): JsonObject =
        Store.data("betting").getAsJsonObject("toto").getAsJsonArray("jackpots").map { it.asJsonObject }
            .firstOrNull { it["type"].asInt == type } ?: throw HttpError(404, "No jackpot of type $type")

    /** A toto bet: an outcome or more for each game of the draw, the draw's sum for each variant at least. */
    private fun makeTotoBet(user: JsonObject, body: JsonObject): JsonObject {
        val jackpot = jackpot(body.get("jackpotId")?.asInt ?: throw HttpError(400, "Missing jackpotId"))
        if (body.get("tiragId")?.asLong != jackpot["id"].asLong) throw HttpError(400, "The draw is over")
        val chosen = (body.getAsJsonArray("outcomes") ?: JsonArray()).map { it.asJsonObject }
            .associate { it["index"].asInt to it.getAsJsonArray("values").size() }
        val games = jackpot.getAsJsonArray("games").map { it.asJsonObject["index"].asInt }
        if (games.any { (chosen[it] ?: 0) == 0 }) throw HttpError(400, "Pick an outcome for every game")
        val variants = games.fold(1) { acc, index -> acc * chosen.getValue(index) }
        val sum = body.get("sum")?.asDouble ?: 0.0
        val min = jackpot["sum"].asDouble * variants
        val balance = user["balance"].asDouble
        when {
            sum < min -> throw HttpError(400, "The stake is below the minimum of $min")
            sum > jackpot["maxBetSum"].asDouble -> throw HttpError(400, "The stake is above the maximum of ${jackpot["maxBetSum"].asDouble}")
            sum > balance -> throw HttpError(400, "Insufficient funds")
        }
        val bets = Store.data("betting").getAsJsonObject("toto").getAsJsonArray("bets")
        val id = "T" + (bets.size() + 1)
        val newBalance = Store.addToBalance(user, -sum)
        bets.add(Json.obj("id" to id, "userId" to user["id"].asLong, "balanceId" to body.get("balanceId")?.asLong, "type" to jackpot["type"].asInt,
            "tiragId" to jackpot["id"].asLong, "sum" to sum,
            "variants" to variants, "outcomes" to body.getAsJsonArray("outcomes")))
        return Json.obj("betId" to id, "balance" to newBalance)
    }

    /** A constructor bet: players of two teams (one or more each), a bet of the constructor and a stake within the limits and the balance. */
    private fun makeConstructorBet(user: JsonObject, body: JsonObject): JsonObject {
        val constructor = Store.data("betting").getAsJsonObject("constructor")
        val players = constructor.getAsJsonArray("players").map { it.asJsonObject }.associateBy { it["id"].asLong }
        val picked = (body.getAsJsonArray("players") ?: JsonArray()).map { it.asJsonObject }
        if (picked.any { it["id"].asLong !in players }) throw HttpError(400, "Unknown player")
        val teams = picked.groupBy { it["team"].asInt }
        if (teams[0].isNullOrEmpty() || teams[1].isNullOrEmpty()) throw HttpError(400, "Pick players for both teams")
        val bet = body.getAsJsonObject("bet") ?: throw HttpError(400, "Missing bet")
        val market = constructor.getAsJsonArray("bets").map { it.asJsonObject }
            .firstOrNull { it["type"].asLong == bet["type"].asLong && it["param"].asDouble == bet["param"].asDouble }
            ?: throw HttpError(400, "Unknown bet")
        val limits = Store.data("betting").getAsJsonObject("limits")
        val balance = user["balance"].asDouble
        // a promo code pays the stake with its own sum, once, for the user it was given to
        val promoCode = body.get("promoCode")?.asString.orEmpty()
        val promo = if (promoCode.isEmpty()) null else constructor.getAsJsonArray("promoCodes").map { it.asJsonObject }
            .firstOrNull { it["code"].asString == promoCode && it["userId"].asLong == user["id"].asLong && !it["used"].asBoolean }
            ?: throw HttpError(400, "Unknown or used promo code")
        val sum = promo?.get("sum")?.asDouble ?: body.get("sum")?.asDouble ?: 0.0
        when {
            promo != null -> promo.addProperty("used", true)
            sum < limits["minBet"].asDouble -> throw HttpError(400, "The stake is below the minimum of ${limits["minBet"].asDouble}")
            sum > limits["maxBet"].asDouble -> throw HttpError(400, "The stake is above the maximum of ${limits["maxBet"].asDouble}")
            sum > balance -> throw HttpError(400, "Insufficient funds")
        }
        val coef = market["coef"].asDouble
        val bets = Store.list("betting", "bets")
        val id = ((bets.maxOfOrNull { it.asJsonObject["id"].asLong } ?: 900000L) + 1).toString()
        val newBalance = if (promo != null) balance else Store.addToBalance(user, -sum)
        bets.add(Json.obj("id" to id, "userId" to user["id"].asLong, "date" to System.currentTimeMillis() / 1000, "sum" to sum,
            "coef" to coef, "couponType" to SINGLE, "status" to "ACCEPTED", "events" to emptyList<Any>(),
            "constructor" to Json.obj("players" to picked, "bet" to market)))
        return Json.obj("id" to id, "walletId" to (body.get("balanceId")?.asLong ?: user["id"].asLong), "balance" to newBalance,
            "coefView" to String.format(java.util.Locale.US, "%.2f", coef), "coef" to coef, "summ" to sum)
    }

    /** The share of a bet's current worth that a sale pays. */
    private const val SALE_SHARE = 0.9

    /**
     * The systems that the events of [bet] allow: for each size from 2 to one less than the events,
     * every combination of that size, at the mean of the combinations' coefficients (current ones).
     */
    private fun systems(bet: JsonObject): List<JsonObject> {
        val coefs = bet.getAsJsonArray("events").map { it.asJsonObject }
            .map { event -> market(event)?.second?.get("coef")?.asDouble ?: event["coef"].asDouble }
        fun combinations(from: Int, size: Int): List<Double> =
            if (size == 0) listOf(1.0) else (from..coefs.size - size).flatMap { i -> combinations(i + 1, size - 1).map { it * coefs[i] } }
        return (2 until coefs.size).map { size ->
            val products = combinations(0, size)
            Json.obj("dimension" to size, "betsCount" to products.size, "coef" to Math.round(products.average() * 1000) / 1000.0)
        }
    }

    /** The user's bet [id] that can still be sold. */
    private fun bet(user: JsonObject, id: String): JsonObject {
        val bet = ownBet(user, id)
        if (bet["status"].asString != "ACCEPTED") throw HttpError(400, "The bet $id can't be sold")
        return bet
    }

    /** What [bet] sells for now: its stake times placed over current coefficient, times the share. */
    private fun salePrice(bet: JsonObject): JsonObject {
        val coefNow = bet.getAsJsonArray("events").map { it.asJsonObject }
            .fold(1.0) { acc, event -> acc * (market(event)?.second?.get("coef")?.asDouble ?: event["coef"].asDouble) }
        val current = Store.money(bet["sum"].asDouble * bet["coef"].asDouble / coefNow * SALE_SHARE)
        return Json.obj("currentSaleSum" to current, "minSaleSum" to Store.money(current / 10), "maxSaleSum" to current)
    }

    /** The markets of the game [gameId] grouped by their group, in the data's order; a game not in that state (live or not) is not found. */
    private fun gameEvents(gameId: Long, live: Boolean): JsonObject {
        val game = Store.objects("betting", "events")
            .firstOrNull { it["gameId"].asLong == gameId && (it.get("live")?.asBoolean ?: false) == live }
            ?: throw HttpError(404, "No ${if (live) "live" else "pre-match"} game $gameId")
        val groups = game.getAsJsonArray("markets").map { it.asJsonObject }.groupBy { it["groupId"].asLong }
            .map { (groupId, markets) -> Json.obj("groupId" to groupId, "events" to markets.map { market ->
                Json.obj("type" to market["type"].asLong, "param" to market["param"].asDouble, "name" to market["name"].asString,
                    "coef" to market["coef"].asDouble, "blocked" to (market.get("blocked")?.asBoolean ?: false)) }) }
        return Json.obj("gameId" to gameId, "team1" to game["team1"].asString, "team2" to game["team2"].asString,
            "start" to game["start"].asLong, "groups" to groups)
    }

    /** The market that an outcome of the coupon names, with its game, or null when there is none. */
    private fun market(event: JsonObject): Pair<JsonObject, JsonObject>? {
        val game = Store.objects("betting", "events")
            .firstOrNull { it["gameId"].asLong == event["gameId"].asLong } ?: return screenMarket(event)
        val market = game.getAsJsonArray("markets").map { it.asJsonObject }.firstOrNull {
            it["type"].asLong == event["type"].asLong && it["param"].asDouble == (event.get("param")?.asDouble ?: 0.0)
        } ?: return null
        return game to market
    }

    /**
     * An outcome of a sport game screen's game (SportsGamesRoutes' data): its market "type" (the market's id) under the
     * game's line or live id (a main market) or under one of its sub-games' ids (that sub-game's market), as a game and market of the line.
     */
    private fun screenMarket(event: JsonObject): Pair<JsonObject, JsonObject>? {
        val gameId = event["gameId"].asLong
        val game = Store.objects("sportsgames", "games").firstOrNull { game ->
            game["id"].asLong == gameId || game["liveId"].asLong == gameId || game.getAsJsonArray("subGames").any { it.asJsonObject["id"].asLong == gameId }
        } ?: return null
        val subGameId = if (gameId == game["id"].asLong || gameId == game["liveId"].asLong) 0L else gameId
        val market = game.getAsJsonArray("markets").map { it.asJsonObject }
            .firstOrNull { it["id"].asLong == event["type"].asLong && it["subGameId"].asLong == subGameId } ?: return null
        return Json.obj("gameId" to gameId, "sportId" to game["sportId"].asLong, "team1" to game.getAsJsonObject("teamOne")["name"].asString,
            "team2" to game.getAsJsonObject("teamTwo")["name"].asString) to
            Json.obj("groupId" to 0L, "type" to market["id"].asLong, "param" to 0.0, "name" to market["name"].asString, "coef" to market["coef"].asDouble)
    }

    /** The coupon at the current coefficients: each outcome's state, the total and the limits. */
    private fun price(couponType: Int, events: JsonArray): JsonObject {
        val limits = Store.data("betting").getAsJsonObject("limits")
        val priced = events.map { it.asJsonObject }.map { event ->
            val found = market(event)
            val coef = found?.second?.get("coef")?.asDouble ?: 0.0
            Json.obj(
                "gameId" to event["gameId"].asLong,
                "sportId" to (found?.first?.get("sportId")?.asLong ?: 0L),
                "groupId" to (found?.second?.get("groupId")?.asLong ?: 0L),
                "type" to event["type"].asLong,
                "param" to (event.get("param")?.asDouble ?: 0.0),
                "coef" to coef,
                "name" to found?.let { (game, market) -> "${game["team1"].asString} - ${game["team2"].asString}: ${market["name"].asString}" },
                "blocked" to (found == null || found.second.get("blocked")?.asBoolean == true),
                "changed" to (event.get("coef") != null && event["coef"].asDouble != coef),
            )
        }
        val total = if (priced.isEmpty()) 0.0 else priced.fold(1.0) { acc, it -> acc * it["coef"].asDouble }
        val maxBet = limits["maxBet"].asDouble
        return Json.obj(
            "couponType" to couponType,
            "events" to priced,
            "coef" to Math.round(total * 1000) / 1000.0,
            "minBet" to limits["minBet"].asDouble,
            "maxBet" to maxBet,
            "maxBetCount" to limits["maxEvents"].asInt,
            "hasChanges" to priced.any { it["changed"].asBoolean },
            "maxPayout" to maxBet * total,
            // a multi-bet combines one group per game
            "multiBetGroup" to if (couponType == MULTI_BET) priced.map { it["gameId"].asLong }.distinct().size else 0,
            "isUpdated" to true,
            "promoCodes" to promoCodes(couponType, total),
        )
    }

    /** The promo codes that a coupon of [couponType] at [coef] may be placed with: their coupon type (if set) and minimum coefficient met. */
    private fun promoCodes(couponType: Int, coef: Double): List<JsonObject> =
        Store.objects("betting", "couponPromoCodes").filter { promo ->
            val conditions = promo.getAsJsonArray("conditions").map { it.asJsonObject }.associateBy { it["key"].asString }
            val type = conditions["TypeCoupon"]?.get("value")?.asString
            val minCoef = conditions["MinCoefficient"]?.get("value")?.asString?.toDouble() ?: 0.0
            (type == null || type == COUPON_TYPE_NAMES[couponType]) && coef >= minCoef
        }

    /**
     * Places the coupon for [user]: refused with a message when the stake or coupon won't do. A promo code ([promoCode])
     * pays the stake with its own sum; a coefficient asked for ("autoBetCf") makes an order that waits, its stake held,
     * until the outcome reaches it, or is placed at once when it already has.
     */
    private fun makeBet(user: JsonObject, body: JsonObject): Any {
        val coupon = price(body.get("couponType")?.asInt ?: SINGLE, body.getAsJsonArray("events") ?: JsonArray())
        val promoCode = body.get("promoCode")?.asString.orEmpty()
        val promo = if (promoCode.isEmpty()) null else promoCode(user, coupon, promoCode)
            ?: return Response(400, Json.obj("error" to "The promo code $promoCode can't be used on this coupon"))
        val sum = promo?.get("amount")?.asDouble ?: body.get("sum")?.asDouble ?: 0.0
        val atCoef = body.get("autoBetCf")?.asDouble
        val events = coupon.getAsJsonArray("events").map { it.asJsonObject }
        val balance = user["balance"].asDouble
        // each refusal with its message and, where the app tells it apart, its code
        val refusal = when {
            events.isEmpty() -> "The coupon is empty" to null
            events.any { it["blocked"].asBoolean } -> "An event of the coupon is blocked" to CODE_BLOCKED
            sum < coupon["minBet"].asDouble -> "The stake is below the minimum of ${coupon["minBet"].asDouble}" to null
            sum > coupon["maxBet"].asDouble -> "The stake is above the maximum of ${coupon["maxBet"].asDouble}" to null
            promo == null && sum > balance -> "Insufficient funds" to CODE_INSUFFICIENT_FUNDS
            atCoef != null && atCoef <= 1.0 -> "The coefficient must be above 1" to null
            atCoef == null && coupon["hasChanges"].asBoolean && body.get("approved")?.asBoolean != true -> "The coefficients have changed" to CODE_COEF_CHANGED
            else -> null
        }
        if (refusal != null) return Response(400, Json.obj("error" to refusal.first, "code" to refusal.second))
        val waiting = atCoef != null && atCoef > coupon["coef"].asDouble
        val coef = if (waiting) atCoef!! else coupon["coef"].asDouble
        val bets = Store.list("betting", "bets")
        val id = ((bets.maxOfOrNull { it.asJsonObject["id"].asLong } ?: 900000L) + 1).toString()
        val newBalance = if (promo != null) balance else Store.addToBalance(user, -sum)
        promo?.let { (it.getAsJsonArray("usedBy") ?: JsonArray().also { used -> it.add("usedBy", used) }).add(user["id"].asLong) }
        bets.add(Json.obj(
            "id" to id, "userId" to user["id"].asLong, "date" to System.currentTimeMillis() / 1000,
            "sum" to sum, "coef" to coef, "couponType" to coupon["couponType"].asInt,
            "status" to if (waiting) "AUTOBET_WAITING" else "ACCEPTED", "events" to events, "promoCode" to promo?.get("code")?.asString,
        ))
        return Json.obj("id" to id, "walletId" to user["id"].asLong, "balance" to newBalance, "coef" to coef, "sum" to sum,
            "coefView" to String.format(java.util.Locale.US, "%.2f", coef))
    }

    /** The refusal codes the app tells apart: funds, a blocked outcome, a moved coefficient. */
    private const val CODE_INSUFFICIENT_FUNDS = 1002
    private const val CODE_BLOCKED = 1004
    private const val CODE_COEF_CHANGED = 1005

    /** The promo code [code] if [user] may place [coupon] with it: offered for the coupon, active, in its dates and not used by the user yet. */
    private fun promoCode(user: JsonObject, coupon: JsonObject, code: String): JsonObject? {
        val now = System.currentTimeMillis() / 1000
        return coupon.getAsJsonArray("promoCodes").map { it.asJsonObject }.firstOrNull { it["code"].asString == code }
            ?.let { offered -> Store.objects("betting", "couponPromoCodes").first { it["id"] == offered["id"] } }
            ?.takeIf { it["status"].asInt == 1 && now in it["dateStart"].asLong..it["dateEnd"].asLong }
            ?.takeIf { promo -> promo.getAsJsonArray("usedBy")?.none { it.asLong == user["id"].asLong } ?: true }
    }

    /** The bet [id] of [user]. */
    private fun ownBet(user: JsonObject, id: String): JsonObject =
        Store.objects("betting", "bets")
            .firstOrNull { it["id"].asString == id && it["userId"].asLong == user["id"].asLong }
            ?: throw HttpError(404, "No bet $id")

    /** Pays the stake of [bet] back into the balance of [user]; the new balance. */
    private fun refund(user: JsonObject, bet: JsonObject): Double {
        return Store.addToBalance(user, bet["sum"].asDouble)
    }
}
