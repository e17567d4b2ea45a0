/*
 * Part of the back end's stand-in (see BackendServer): the SMS confirmation of a game wallet's
 * top-up or withdrawal. A code is sent only for a proof of work on a challenge the stand-in gave;
 * the codes it "sends" are kept in the data set's sms list (backend/data/wallet.json), where a test
 * reads them as a phone would; a code confirms its own user's operation once, and then moves the
 * operation's amount between the user's balance and the game's wallet (the data set's games list),
 * refused when the side it leaves holds less.
 */
package backend

import java.security.MessageDigest
import java.util.UUID
import kotlin.random.Random

object AggregatorWalletRoutes : Routes {
    private const val AREA = "wallet"
    private const val WRONG_CODE = 1001
    private const val NOT_ENOUGH_MONEY = 1002
    private val challenges = mutableSetOf<String>()

    override fun register(routing: Routing) {
        routing.get("/Aggregator/Wallet/Sms/Challenge") { request ->
            request.user()
            val challenge = UUID.randomUUID().toString()
            synchronized(this) { challenges += challenge }
            value(Json.obj("challenge" to challenge, "difficulty" to difficulty()))
        }
        routing.post("/Aggregator/Wallet/Sms/Send") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            proved(body["challenge"].asString, body["nonce"].asString)
            val guid = UUID.randomUUID().toString()
            sms(guid, userId, body["productId"].asLong)
        }
        routing.post("/Aggregator/Wallet/Sms/Resend") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            proved(body["challenge"].asString, body["nonce"].asString)
            val old = operation(body["guid"].asString, userId)
            synchronized(this) { Store.list(AREA, "sms").remove(old) }
            sms(old["guid"].asString, userId, old["productId"].asLong)
        }
        routing.post("/Aggregator/Wallet/Sms/Check") { request ->
            val userId = request.user()["id"].asLong
            val body = request.json()
            val operation = operation(body["guid"].asString, userId)
            val amount = Store.money(body["amount"]?.asDouble ?: throw HttpError(400, "Missing amount"))
            if (amount <= 0.0) throw HttpError(400, "The amount must be above zero")
            if (operation["code"].asString != body["code"].asString) {
                Json.obj("Value" to null, "Error" to "Wrong code", "ErrorCode" to WRONG_CODE)
            } else synchronized(this) {
                val user = Store.user(userId)!!
                val wallet = gameWallet(userId, operation["productId"].asLong)
                val payIn = body["payIn"].asBoolean
                val held = if (payIn) user["balance"].asDouble else wallet["money"].asDouble
                if (amount > held) return@synchronized Json.obj("Value" to null, "Error" to "Not enough money", "ErrorCode" to NOT_ENOUGH_MONEY)
                val sum = if (payIn) amount else -amount
                Store.addToBalance(user, -sum)
                wallet.addProperty("money", Store.money(wallet["money"].asDouble + sum))
                Store.list(AREA, "sms").remove(operation)
                value(true)
            }
        }
    }

    private fun difficulty() = Store.data(AREA)["difficulty"].asInt

    /** Takes [challenge] (once) when [nonce] proves it. */
    private fun proved(challenge: String, nonce: String) {
        val hash = MessageDigest.getInstance("SHA-256").digest("$challenge$nonce".toByteArray()).joinToString("") { "%02x".format(it) }
        synchronized(this) {
            if (challenge !in challenges || !hash.startsWith("0".repeat(difficulty()))) throw HttpError(400, "No proof of work")
            challenges -= challenge
        }
    }

    private fun sms(guid: String, userId: Long, productId: Long): Any {
        val code = Random.nextInt(100_000, 1_000_000).toString()
        synchronized(this) {
            Store.list(AREA, "sms").add(Json.obj("guid" to guid, "userId" to userId, "productId" to productId, "code" to code))
        }
        return value(Json.obj("guid" to guid, "resendAfter" to 60, "message" to "Code sent"))
    }

    private fun operation(guid: String, userId: Long) = synchronized(this) {
        Store.objects(AREA, "sms").firstOrNull { it["guid"].asString == guid && it["userId"].asLong == userId }
    } ?: throw HttpError(404, "No operation $guid")

    /** The wallet of the game [productId] of [userId], opened empty on first use. */
    private fun gameWallet(userId: Long, productId: Long) =
        Store.objects(AREA, "games").firstOrNull { it["userId"].asLong == userId && it["productId"].asLong == productId }
            ?: Json.obj("userId" to userId, "productId" to productId, "money" to 0.0).also { Store.list(AREA, "games").add(it) }

    private fun value(value: Any) = Json.obj("Value" to value, "Error" to null, "ErrorCode" to 0)
}
