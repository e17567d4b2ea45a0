/*
 * Part of the back end's stand-in (see BackendServer): its data set and what it keeps. Each area's
 * data set is backend/data/<area>.json, loaded on first use; handlers read and change it in place,
 * so what is posted is there on the next read, for as long as the process runs.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Store {
    private val sets = ConcurrentHashMap<String, JsonObject>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    /** The access token that each refresh token was given with. */
    private val pairs = ConcurrentHashMap<String, String>()

    /** How long an access token lasts, in seconds. */
    const val TOKEN_LIFETIME_SECONDS = 3600L

    /** The data set of [area], loaded once. */
    fun data(area: String): JsonObject = sets.getOrPut(area) {
        val stream = Store::class.java.getResourceAsStream("/backend/data/$area.json")
            ?: throw HttpError(500, "No data set $area")
        stream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /** The list [key] of [area]'s data set. */
    fun list(area: String, key: String): JsonArray = data(area).getAsJsonArray(key)

    /** The objects of the list [key] of [area]. */
    fun objects(area: String, key: String): List<JsonObject> = list(area, key).map { it.asJsonObject }

    /** The user with [id], or null. */
    fun user(id: Long): JsonObject? =
        objects("core", "users").firstOrNull { it["id"].asLong == id }

    /** The user that [accessToken] was given to. */
    fun userByToken(accessToken: String): JsonObject? = accessTokens[accessToken]?.let(::user)

    /** Opens a session for [userId]: a new token pair and when the access token expires. */
    fun signIn(userId: Long): Tokens {
        val tokens = Tokens(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
            System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS)
        accessTokens[tokens.accessToken] = userId
        refreshTokens[tokens.refreshToken] = userId
        pairs[tokens.refreshToken] = tokens.accessToken
        return tokens
    }

    /** Swaps [refreshToken] for a new pair; the old pair stops working. Null when it isn't known. */
    fun refresh(refreshToken: String): Tokens? {
        val userId = refreshTokens.remove(refreshToken) ?: return null
        pairs.remove(refreshToken)?.let(accessTokens::remove)
        return signIn(userId)
    }

    /** Closes every session of [userId]. */
    fun signOut(userId: Long) {
        accessTokens.values.removeAll { it == userId }
        refreshTokens.values.removeAll { it == userId }
    }

    /** Closes every session of [userId] but the one of [accessToken]: the other pairs stop working. */
    fun signOutOthers(userId: Long, accessToken: String) {
        refreshTokens.keys.removeAll { refreshTokens[it] == userId && pairs[it] != accessToken }
        accessTokens.keys.removeAll { it != accessToken && accessTokens[it] == userId }
    }

    /** [value] in whole cents, as the stand-in keeps money. */
    fun money(value: Double): Double = Math.round(value * 100) / 100.0

    /** Adds [sum] to [user]'s balance (a negative sum takes it off), kept in cents; the new balance. */
    fun addToBalance(user: JsonObject, sum: Double): Double {
        val balance = money(user["balance"].asDouble + sum)
        user.addProperty("balance", balance)
        return balance
    }

    data class Tokens(val accessToken: String, val refreshToken: String, val expiresAt: Long)
}
