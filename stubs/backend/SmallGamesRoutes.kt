/*
 * Part of the back end's stand-in (see BackendServer): the in-house small games. More/Less: each
 * user has a shown number; a round takes a stake on whether the next number is more or less, draws
 * it, pays the stake times the choice's coefficient (the margin over the share of winning numbers)
 * and keeps the new number. Book of Ra: a spin takes the stake from the balance, draws the reels
 * and pays each line that starts with a run of one symbol by the paytable, the stake split over
 * the lines; a spin on a bonus takes one of its free spins instead of the stake. Pandora slots: a
 * spin the same way draws three rows of three symbols, each row a line, and pays a row of three of
 * one symbol its coefficient times the stake's share of the line. Stakes and wins go through the
 * user's balance; rounds are kept.
 * The games list: the games not barred in the request's country with their categories and the
 * bonus games, games by id, their work statuses (from their maintenance and enabled flags), the
 * promotions, the user's bonuses (a bonus id is made on request) and the user's favourite games.
 */
package backend

import com.google.gson.JsonObject
import java.util.Random

object SmallGamesRoutes : Routes {
    private const val AREA = "smallgames"
    private val random = Random()

    override fun register(routing: Routing) {
        registerGamesList(routing)
        routing.get("/Games/MoreLess/State") { request ->
            val user = request.user()
            synchronized(this) { ok(moreLessState(user, currentNumber(user["id"].asLong))) }
        }
        routing.post("/Games/MoreLess/Play") { request ->
            val user = request.user()
            val body = request.json()
            val betSum = body["betSum"].asDouble
            val choice = body["choice"].asString
            synchronized(this) {
                val userId = user["id"].asLong
                val previous = currentNumber(userId)
                val coefficients = coefficients(previous)
                when {
                    choice !in coefficients -> failure("No choice $choice")
                    coefficients.getValue(choice) == 0.0 -> failure("Nothing is ${choice.lowercase()} than $previous")
                    else -> debit(user, betSum)?.let(::failure) ?: run {
                        val rules = Store.data(AREA).getAsJsonObject("moreLess")
                        val number = rules["min"].asInt + random.nextInt(rules["max"].asInt - rules["min"].asInt + 1)
                        val won = if (choice == MORE) number > previous else number < previous
                        val winSum = if (won) Store.money(betSum * coefficients.getValue(choice)) else 0.0
                        credit(user, winSum)
                        Store.list(AREA, "moreLessRounds").add(Json.obj("userId" to userId, "previous" to previous, "number" to number,
                            "choice" to choice, "betSum" to betSum, "winSum" to winSum))
                        ok(Json.obj("previous" to previous, "number" to number, "choice" to choice, "winSum" to winSum,
                            "balance" to user["balance"].asDouble, "next" to moreLessState(user, number)))
                    }
                }
            }
        }
        routing.post("/Games/BookOfRa/Spin") { request ->
            slotSpin(request, "bookOfRa") { rules, symbols, betSum ->
                val reels = List(rules["reels"].asInt) { List(rules["rows"].asInt) { random.nextInt(symbols.size) } }
                val lines = rules.getAsJsonArray("lines").map { line -> line.asJsonArray.map { it.asInt } }
                val linePay = betSum / lines.size
                val wins = lines.mapIndexedNotNull { index, rows ->
                    val onLine = rows.mapIndexed { reel, row -> reels[reel][row] }
                    val count = onLine.takeWhile { it == onLine.first() }.size
                    val pays = symbols.first { it["id"].asInt == onLine.first() }.getAsJsonObject("pays")
                    pays.get(count.toString())?.asDouble?.let { coefficient ->
                        Json.obj("line" to index, "symbol" to onLine.first(), "count" to count, "winSum" to Store.money(linePay * coefficient))
                    }
                }
                ("reels" to reels) to wins
            }
        }
        routing.post("/Games/PandoraSlots/Spin") { request ->
            slotSpin(request, "pandoraSlots") { rules, symbols, betSum ->
                val rows = forcedPandoraRows.removeFirstOrNull()
                    ?: List(rules["rows"].asInt) { List(rules["reels"].asInt) { random.nextInt(symbols.size) } }
                val linePay = betSum / rows.size
                val wins = rows.mapIndexedNotNull { index, row ->
                    row.takeIf { it.all { symbol -> symbol == row.first() } }?.let {
                        val coefficient = symbols.first { it["id"].asInt == row.first() }["coeff"].asDouble
                        Json.obj("line" to index, "symbol" to row.first(), "winSum" to Store.money(linePay * coefficient))
                    }
                }
                ("combination" to rows) to wins
            }
        }
    }

    /**
     * A slot machine's spin on [request]: the stake is taken, or one free spin of the request's bonus; [draw] gives,
     * by [game]'s rules and symbols, what it drew (under its answer's name) and the lines that win, each with its
     * winSum; the win is paid and the round kept.
     */
    private fun slotSpin(
        request: Request,
        game: String,
        draw: (rules: JsonObject, symbols: List<JsonObject>, betSum: Double) -> Pair<Pair<String, Any>, List<JsonObject>>,
    ): Any? {
        val user = request.user()
        val body = request.json()
        val betSum = body["betSum"].asDouble
        val bonusId = body.get("bonusId")?.asLong ?: 0L
        return synchronized(this) {
            (if (bonusId != 0L) useBonus(user, bonusId) else debit(user, betSum))?.let(::failure) ?: run {
                val rules = Store.data(AREA).getAsJsonObject(game)
                val (drawn, wins) = draw(rules, rules.getAsJsonArray("symbols").map { it.asJsonObject }, betSum)
                val winSum = Store.money(wins.sumOf { it["winSum"].asDouble })
                credit(user, winSum)
                Store.list(AREA, "${game}Rounds").add(Json.obj("userId" to user["id"].asLong, "betSum" to betSum, "winSum" to winSum))
                ok(Json.obj(drawn, "winLines" to wins, "winSum" to winSum, "balance" to user["balance"].asDouble))
            }
        }
    }

    /** Rows that the next Pandora slots spins draw instead of random ones; for tests only. */
    private val forcedPandoraRows = ArrayDeque<List<List<Int>>>()

    /** Makes the next Pandora slots spin draw [rows] (symbols row by row); for tests only. */
    fun forcePandoraSlotsRows(rows: List<List<Int>>) = synchronized(this) { forcedPandoraRows.addLast(rows) }

    private const val MORE = "MORE"
    private const val LESS = "LESS"

    /** The number shown to the user: the last round's, or a first one drawn and kept. */
    private fun currentNumber(userId: Long): Int =
        Store.objects(AREA, "moreLessRounds").lastOrNull { it["userId"].asLong == userId }?.get("number")?.asInt
            ?: Store.data(AREA).getAsJsonObject("moreLess").let { rules ->
                val first = (rules["min"].asInt + rules["max"].asInt) / 2
                Store.list(AREA, "moreLessRounds").add(Json.obj("userId" to userId, "number" to first))
                first
            }

    /** What a stake on each choice pays times when it wins on [number] (0: it can't win). */
    private fun coefficients(number: Int): Map<String, Double> {
        val rules = Store.data(AREA).getAsJsonObject("moreLess")
        val range = rules["max"].asInt - rules["min"].asInt + 1
        fun pay(winning: Int) = if (winning == 0) 0.0 else Store.money(rules["margin"].asDouble * range / winning)
        return mapOf(MORE to pay(rules["max"].asInt - number), LESS to pay(number - rules["min"].asInt))
    }

    private fun moreLessState(user: JsonObject, number: Int): JsonObject =
        Json.obj("number" to number, "coefficients" to coefficients(number), "balance" to user["balance"].asDouble)

    /** Takes [sum] from the user's balance; the reason when it can't. */
    private fun debit(user: JsonObject, sum: Double): String? {
        val balance = user["balance"].asDouble
        return when {
            sum <= 0.0 -> "A stake must be above 0"
            sum > balance -> "Insufficient funds"
            else -> {
                Store.addToBalance(user, -sum)
                null
            }
        }
    }

    /** Takes a free spin of the user's Book of Ra bonus [bonusId]; the reason when there is none left. */
    private fun useBonus(user: JsonObject, bonusId: Long): String? {
        val bonus = Store.objects(AREA, "bonuses").firstOrNull { it["userId"].asLong == user["id"].asLong && it["bonusId"].asLong == bonusId }
        return when {
            bonus == null -> "No bonus $bonusId"
            bonus["count"].asInt <= 0 -> "The bonus $bonusId is used up"
            else -> {
                bonus.addProperty("count", bonus["count"].asInt - 1)
                null
            }
        }
    }

    private fun credit(user: JsonObject, sum: Double) = Store.addToBalance(user, sum)

    private fun ok(value: JsonObject) = Json.obj("success" to true, "value" to value, "error" to null)

    private fun failure(message: String) = Json.obj("success" to false, "value" to null, "error" to message)

    private fun registerGamesList(routing: Routing) {
        routing.get("/Games/Preview") { request ->
            val country = request.param("country")?.toIntOrNull() ?: 0
            preview(Store.objects(AREA, "games").filter { game -> game.getAsJsonArray("barredCountries").none { it.asInt == country } })
        }
        routing.post("/Games/ByIds") { request ->
            val ids = request.json().getAsJsonArray("gameIds").map { it.asLong }.toSet()
            preview(Store.objects(AREA, "games").filter { it["id"].asLong in ids })
        }
        routing.get("/Games/WorkStatus") { request ->
            val ids = request.query["gameId"].orEmpty().mapNotNull { it.toLongOrNull() }.toSet()
            okList(Store.objects(AREA, "games").filter { it["id"].asLong in ids }.map { game ->
                val status = when {
                    !game["enabled"].asBoolean -> "DISABLED"
                    game["maintenance"].asBoolean -> "UNDER_MAINTENANCE"
                    else -> "ENABLED"
                }
                Json.obj("gameId" to game["id"].asLong, "status" to status)
            })
        }
        routing.get("/Games/Actions") { _ -> okList(Store.objects(AREA, "actions")) }
        routing.get("/Games/Bonuses") { request ->
            val userId = request.user()["id"].asLong
            val ids = request.query["gameId"].orEmpty().mapNotNull { it.toLongOrNull() }.toSet()
            synchronized(this) {
                okList(Store.objects(AREA, "bonuses").filter { it["userId"].asLong == userId && it["gameTypeId"].asLong in ids && it["count"].asInt > 0 }
                    .map { Json.obj("bonusId" to it["bonusId"].asLong, "description" to "${it["count"].asInt} free spins", "gameTypeId" to it["gameTypeId"].asLong, "count" to it["count"].asInt) })
            }
        }
        routing.get("/Games/Bonus/Id") { request ->
            val userId = request.user()["id"].asLong
            val gameId = request.required("gameId").toLong()
            val freeBetSum = request.param("freeBetSum")?.toIntOrNull()
            synchronized(this) {
                val bonuses = Store.list(AREA, "bonuses")
                val bonusId = (Store.objects(AREA, "bonuses").maxOfOrNull { it["bonusId"].asLong } ?: 0L) + 1
                bonuses.add(Json.obj("userId" to userId, "bonusId" to bonusId, "gameTypeId" to gameId, "count" to (freeBetSum ?: 1)))
                ok(Json.obj("bonusId" to bonusId))
            }
        }
        routing.get("/Games/Favorites") { request -> ok(favorites(request.user()["id"].asLong)) }
        routing.post("/Games/Favorites/List") { request -> favorites(request.user()["id"].asLong) }
        routing.post("/Games/Favorites/Add") { request ->
            val userId = request.user()["id"].asLong
            val gameId = request.json()["gameId"].asLong
            synchronized(this) {
                val game = Store.objects(AREA, "games").firstOrNull { it["id"].asLong == gameId }
                when {
                    game == null -> failure("No game $gameId")
                    else -> {
                        if (Store.objects(AREA, "favorites").none { it["userId"].asLong == userId && it["gameId"].asLong == gameId }) {
                            Store.list(AREA, "favorites").add(Json.obj("userId" to userId, "gameId" to gameId, "name" to game["name"].asString))
                        }
                        ok(favorites(userId))
                    }
                }
            }
        }
        routing.post("/Games/Favorites/Remove") { request ->
            val userId = request.user()["id"].asLong
            val gameId = request.json()["gameId"].asLong
            synchronized(this) {
                Store.list(AREA, "favorites").removeAll { it.asJsonObject["userId"].asLong == userId && it.asJsonObject["gameId"].asLong == gameId }
                ok(favorites(userId))
            }
        }
        routing.post("/Games/Favorites/Clear") { request ->
            val userId = request.user()["id"].asLong
            synchronized(this) {
                Store.list(AREA, "favorites").removeAll { it.asJsonObject["userId"].asLong == userId }
                ok(favorites(userId))
            }
        }
    }

    /** The games list of [games]: their categories and the bonus games. */
    private fun preview(games: List<JsonObject>): JsonObject {
        val categoryIds = games.flatMap { game -> game.getAsJsonArray("categoryIds").map { it.asLong } }.toSet()
        return ok(Json.obj(
            "games" to games.map { game -> JsonObject().apply { game.entrySet().filter { it.key != "barredCountries" }.forEach { (key, value) -> add(key, value) } } },
            "categories" to Store.objects(AREA, "categories").filter { it["id"].asLong in categoryIds },
            "bonusGames" to Store.objects(AREA, "bonusGames"),
        ))
    }

    private fun favorites(userId: Long): JsonObject = synchronized(this) {
        Json.obj("favorites" to Store.objects(AREA, "favorites").filter { it["userId"].asLong == userId }
            .map { Json.obj("gameId" to it["gameId"].asLong, "name" to it["name"].asString) })
    }

    private fun okList(values: List<JsonObject>) = Json.obj("success" to true, "value" to values, "error" to null)
}
