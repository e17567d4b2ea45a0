/*
 * Part of the back end's stand-in (see BackendServer): the in-house small games. More/Less: each
 * user has a shown number; a round takes a stake on whether the next number is more or less, draws
 * it, pays the stake times the choice's coefficient (the margin over the share of winning numbers)
 * and keeps the new number. Book of Ra: a spin takes the stake from the balance, draws the reels
 * and pays each line that starts with a run of one symbol by the paytable, the stake split over
 * the lines; a spin on a bonus takes one of its free spins instead of the stake. Stakes and wins go through the user's balance; rounds are kept.
 */
package backend

import com.google.gson.JsonObject
import java.util.Random

object SmallGamesRoutes : Routes {
    private const val AREA = "smallgames"
    private val random = Random()

    override fun register(routing: Routing) {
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
            val user = request.user()
            val body = request.json()
            val betSum = body["betSum"].asDouble
            val bonusId = body.get("bonusId")?.asLong ?: 0L
            synchronized(this) {
                (if (bonusId != 0L) useBonus(user, bonusId) else debit(user, betSum))?.let(::failure) ?: run {
                    val rules = Store.data(AREA).getAsJsonObject("bookOfRa")
                    val symbols = rules.getAsJsonArray("symbols").map { it.asJsonObject }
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
                    val winSum = Store.money(wins.sumOf { it["winSum"].asDouble })
                    credit(user, winSum)
                    Store.list(AREA, "bookOfRaRounds").add(Json.obj("userId" to user["id"].asLong, "betSum" to betSum, "winSum" to winSum))
                    ok(Json.obj("reels" to reels, "winLines" to wins, "winSum" to winSum, "balance" to user["balance"].asDouble))
                }
            }
        }
    }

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
}
