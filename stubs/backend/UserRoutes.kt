/*
 * Part of the back end's stand-in (see BackendServer): the signed-in user's profile, the push
 * settings of the user's devices, the currencies a country's users may hold, and the security
 * checks: a phone bound by a code that the stand-in keeps in its outbox (`sentCodes`) instead of
 * sending it; the code sent is accepted, another refused, and after three wrong ones none. Also the
 * user's messages with their unread count, and pop-ups; the social networks linked to the account;
 * the expresses of the day; the responsible-gaming limits; proof-of-work tasks (a phone change needs one solved); the password's rules, its change and its restore by e-mail or phone; the partner's domain (the app's
 * link to share), the support chat's attachment rules, the bonuses that an account may hold, and web
 * tokens with the account-number page that they open.
 */
package backend

import com.google.gson.JsonObject
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import java.util.UUID

object UserRoutes : Routes {
    override fun register(routing: Routing) {
        // the profile of the user that the bearer token belongs to
        routing.get("/Account/v1/Mb/GetProfile") { request ->
            request.required("appId")
            Json.obj("Value" to profile(request.user()), "Error" to null)
        }
        // the expresses of the day, live or pre-match ones (`live`)
        routing.get("/DayExpress/v1/Get") { request ->
            val live = request.required("live").toBooleanStrictOrNull() ?: throw HttpError(400, "live is not a boolean")
            value(Store.objects("user", "dayExpresses").filter { it["live"].asBoolean == live })
        }
        // the push settings of one device (appGuid) of the user: a later post replaces them
        routing.post("/Account/v1/Mb/UpdateUserData") { request ->
            val user = request.user()
            val body = request.json()
            val guid = body["appGuid"]?.asString?.takeIf { it.isNotBlank() }
                ?: throw HttpError(400, "Missing appGuid")
            val settings = Store.list("user", "pushSettings")
            settings.removeAll { it.asJsonObject["appGuid"].asString == guid }
            settings.add(body.deepCopy().apply { addProperty("userId", user["id"].asLong) })
            Response(200, "")
        }
        // the currencies open to users of a country
        routing.get("/Currency/v1/GetCutCurrencies") { request ->
            val countryId = request.required("countryId").toIntOrNull()
                ?: throw HttpError(400, "countryId is not a number")
            val currencies = Store.objects("user", "currencies")
                .filter { currency -> currency["countries"].asJsonArray.any { it.asInt == countryId } }
                .map { Json.obj("id" to it["id"].asLong, "code" to it["code"].asString, "name" to it["name"].asString) }
            Json.obj("value" to currencies)
        }
        registerSecurity(routing)
        registerMessages(routing)
        registerSocials(routing)
        registerFavorites(routing)
        registerTransactions(routing)
        registerPasswords(routing)
        registerWebTokens(routing)
        // the partner's domain for a server and group: the country's own, else the group's common one (country 0)
        routing.get("/MobileOpen/DomainInfo") { request ->
            val server = request.required("serverId").toIntOrNull() ?: throw HttpError(400, "serverId is not a number")
            val group = request.required("groupId").toIntOrNull() ?: throw HttpError(400, "groupId is not a number")
            val country = request.param("countryId")?.toIntOrNull() ?: 0
            val domains = Store.objects("user", "domains")
                .filter { it["serverId"].asInt == server && it["groupId"].asInt == group }
            val domain = domains.firstOrNull { it["countryId"].asInt == country } ?: domains.firstOrNull { it["countryId"].asInt == 0 }
                ?: return@get failure("No domain for this group", NOT_FOUND)
            value(Json.obj("domain" to domain["domain"].asString, "appPath" to domain["appPath"].asString))
        }
        // the bonuses on offer and the one that the user's account holds (asked for, else none)
        routing.get("/Bonus/v1/List") { request -> request.user(); value(Store.list("user", "bonuses")) }
        routing.get("/Bonus/v1/Info") { request -> value(bonusInfo(request.user()["id"].asLong)) }
        routing.post("/Bonus/v1/Request") { request ->
            val userId = request.user()["id"].asLong
            val bonusId = request.json()["bonusId"]?.asInt ?: throw HttpError(400, "Missing bonusId")
            if (Store.list("user", "bonuses").none { it.asJsonObject["id"].asInt == bonusId }) return@post failure("Unknown bonus", NOT_FOUND)
            val chosen = Store.list("user", "userBonuses")
            chosen.removeAll { it.asJsonObject["userId"].asLong == userId }
            chosen.add(Json.obj("userId" to userId, "bonusId" to bonusId))
            value(bonusInfo(userId))
        }
        routing.get("/ConsultantChat/v1/AttachFileConfig") { value(Store.list("user", "attachFileRules")) }
        // the user's language (of the back end's messages and mail): a known ISO code is kept on the user
        routing.post("/Account/v1/ChangeLanguage") { request ->
            val user = request.user()
            val code = request.json()["language"]?.asString?.lowercase()
                ?.takeIf { it.length == 2 && it.all(Char::isLetter) } ?: throw HttpError(400, "Not a language code")
            user.addProperty("language", code)
            Response(200, "")
        }
        // a limit of the user (period id = its days); a self-exclusion in force can't be shortened
        routing.post("/Account/v1/Limits/Set") { request ->
            val user = request.user()
            val body = request.json()
            val type = body["type"]?.asInt ?: return@post failure("Missing type", BAD_REQUEST)
            val days = body["limitId"]?.asInt?.takeIf { it > 0 } ?: return@post failure("Unknown period", BAD_REQUEST)
            val now = System.currentTimeMillis() / 1000
            val limits = Store.list("user", "limits")
            val mine = limits.map { it.asJsonObject }.filter { it["userId"].asLong == user["id"].asLong }
            val endsAt = now + days * SECONDS_A_DAY
            val current = mine.firstOrNull { it["type"].asInt == type && it["endsAt"].asLong > now }
            if (current != null && current["endsAt"].asLong > endsAt) {
                return@post failure("A longer self-exclusion is in force", LOCKED)
            }
            mine.filter { it["type"].asInt == type }.forEach { limits.remove(it) }
            limits.add(Json.obj("userId" to user["id"].asLong, "type" to type, "limitId" to days, "endsAt" to endsAt))
            value(Store.objects("user", "limits").filter { it["userId"].asLong == user["id"].asLong }
                .map { Json.obj("type" to it["type"].asInt, "limitId" to it["limitId"].asInt, "endsAt" to it["endsAt"].asLong) })
        }
    }

    /** The social networks linked to the user: one link a network; the app's key must be known. */
    private fun registerSocials(routing: Routing) {
        fun socialsOf(user: JsonObject) = Store.objects("user", "socials")
            .filter { it["userId"].asLong == user["id"].asLong }
        routing.get("/Account/v1/Socials") { request ->
            value(socialsOf(request.user()).map { Json.obj("socialType" to it["socialType"].asInt, "socialId" to it["socialId"].asString) })
        }
        routing.post("/Account/v1/Socials/Add") { request ->
            val user = request.user()
            val data = request.json().getAsJsonObject("data") ?: return@post failure("Missing data", BAD_REQUEST)
            val type = data["socialType"]?.asInt ?: return@post failure("Missing socialType", BAD_REQUEST)
            val key = data["applicationKey"]?.asString.orEmpty()
            if (Store.list("user", "socialAppKeys").none { it.asString == key }) return@post failure("Unknown application key", BAD_REQUEST)
            if (data["socialToken"]?.asString.isNullOrBlank()) return@post failure("Missing social token", BAD_REQUEST)
            if (socialsOf(user).any { it["socialType"].asInt == type }) return@post failure("Already linked", UNPROCESSABLE)
            Store.list("user", "socials").add(Json.obj("userId" to user["id"].asLong, "socialType" to type,
                "socialId" to data["socialId"]?.asString.orEmpty()))
            value(Json.obj("success" to true, "socialType" to type))
        }
    }

    /** The user's messages (newest first) and pop-ups; reading and deleting change them for later reads. */
    private fun registerMessages(routing: Routing) {
        fun messagesOf(request: Request) = Store.objects("user", "messages")
            .filter { it["userId"].asLong == request.user()["id"].asLong }
        fun ids(request: Request) = request.required("ids").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        fun message(it: JsonObject) = Json.obj("id" to it["id"].asString, "title" to it["title"].asString,
            "text" to it["text"].asString, "date" to it["date"].asLong, "read" to it["read"].asBoolean)
        val list = { request: Request -> value(messagesOf(request).sortedByDescending { it["date"].asLong }.map(::message)) }
        routing.get("/Messages/v1/GetMessages", list)
        routing.get("/Messages/v2/GetMessages", list)
        routing.get("/Messages/v1/UnreadCount") { request -> value(messagesOf(request).count { !it["read"].asBoolean }) }
        routing.post("/Messages/v1/Read") { request ->
            val ids = ids(request)
            val read = messagesOf(request).filter { it["id"].asString in ids }
            read.forEach { it.addProperty("read", true) }
            value(read.isNotEmpty())
        }
        routing.post("/Messages/v1/Delete") { request ->
            val ids = ids(request)
            val gone = messagesOf(request).filter { it["id"].asString in ids }
            gone.forEach { Store.list("user", "messages").remove(it) }
            value(gone.isNotEmpty())
        }
        fun popUpsOf(request: Request) = Store.objects("user", "popUps")
            .filter { it["userId"].asLong == request.user()["id"].asLong }
            .filter { popUp -> request.param("popUpTypes")?.toIntOrNull()?.let { (it and popUp["type"].asInt) != 0 } ?: true }
        routing.get("/Messages/v1/CountNewPopUp") { request -> value(Json.obj("newPopupCount" to popUpsOf(request).size)) }
        routing.get("/PopUps/v1/Get") { request -> value(popUpsOf(request)) }
        routing.post("/PopUps/v1/Delete") { request ->
            val ids = request.json()["ids"]?.asJsonArray?.map { it.asString }?.toSet().orEmpty()
            val gone = popUpsOf(request).filter { it["id"].asString in ids }
            gone.forEach { Store.list("user", "popUps").remove(it) }
            value(gone.isNotEmpty())
        }
    }

    /** The security endpoints: phone checks, and codes for binding a phone (kept in the outbox, nothing is sent). */
    private fun registerSecurity(routing: Routing) {
        routing.get("/Security/v1/ValidatePhone") { request ->
            val digits = request.required("countryNum").filter(Char::isDigit)
            val country = Store.objects("core", "countries")
                .filter { digits.startsWith(it["phoneCode"].asString) }
                .maxByOrNull { it["phoneCode"].asString.length }
            value(Json.obj("country" to country?.get("code")?.asString, "phone" to digits))
        }
        // a proof-of-work task: the answer's SHA-256 with the task must start with `difficulty` zeros (hex)
        routing.get("/Security/v1/PowTask") { _ ->
            val task = UUID.randomUUID().toString()
            Store.list("user", "powTasks").add(com.google.gson.JsonPrimitive(task))
            value(Json.obj("task" to task, "difficulty" to POW_DIFFICULTY))
        }
        routing.post("/Security/v1/ChangePhone") { request ->
            val user = request.user()
            val body = request.json()
            val phone = body["phone"]?.asString.orEmpty().filter(Char::isDigit)
            if (phone.length < MIN_PHONE_DIGITS) return@post failure("Wrong phone number", UNPROCESSABLE)
            if (!powSolved(body["powToken"]?.asString, body["powAnswer"]?.asString)) {
                return@post failure("Missing proof of work", BAD_REQUEST)
            }
            // the number comes without its country's calling code: the country's id says which
            val country = Store.objects("core", "countries")
                .firstOrNull { it["id"].asInt == body["countryId"]?.asInt }
                ?: return@post failure("Unknown country", UNPROCESSABLE)
            val action = Json.obj("guid" to UUID.randomUUID().toString(), "token" to UUID.randomUUID().toString(),
                "userId" to user["id"].asLong, "type" to "changePhone", "phone" to country["phoneCode"].asString + phone,
                "countryId" to body["countryId"]?.asInt, "attempts" to 0)
            Store.list("user", "pendingActions").add(action)
            value(Json.obj("token" to tokenOf(action), "activationTypes" to listOf(1, 2, 3)))
        }
        val sendCode = { request: Request ->
            val step = request.json().getAsJsonObject("body") ?: throw HttpError(400, "Missing body")
            val action = action(step) ?: throw HttpError(404, "Unknown action")
            val code = (100000 + random.nextInt(900000)).toString()
            val messageId = UUID.randomUUID().toString()
            action.addProperty("code", code)
            action.addProperty("attempts", 0)
            Store.list("user", "sentCodes").add(Json.obj("guid" to action["guid"].asString,
                "phone" to action["phone"].asString, "code" to code, "messageId" to messageId))
            value(Json.obj("messageId" to messageId, "timer" to RESEND_SECONDS))
        }
        routing.post("/Security/v1/SendCode", sendCode)
        routing.post("/Security/v1/SendActivationCode", sendCode)
        routing.post("/Security/v1/CheckCode") { request -> request.user(); checkCode(request) }
        routing.post("/Security/v1/CheckCodeNotAuth") { request -> checkCode(request) }
    }

    /** Checks a code against the one sent for its action; the right one carries the action out. */
    private fun checkCode(request: Request): Any {
        val body = request.json()
        val action = action(body.getAsJsonObject("token") ?: throw HttpError(400, "Missing token"))
            ?: throw HttpError(404, "Unknown action")
        val sent = action["code"]?.takeIf { !it.isJsonNull }?.asString ?: return failure("No code was sent", BAD_REQUEST)
        val attempts = action["attempts"].asInt
        if (attempts >= MAX_ATTEMPTS) return failure("Too many attempts", TOO_MANY_REQUESTS)
        if (body["code"]?.asString != sent) {
            action.addProperty("attempts", attempts + 1)
            return failure("Wrong code", BAD_REQUEST)
        }
        if (action["type"].asString == "restorePassword") {
            // the restore goes on with the same token: the new password is set with it
            action.addProperty("confirmed", true)
            return value(Json.obj("token" to tokenOf(action)))
        }
        Store.list("user", "pendingActions").remove(action)
        if (action["type"].asString == "changePhone") {
            Store.user(action["userId"].asLong)?.addProperty("phone", "+" + action["phone"].asString)
        }
        return value(JsonObject())
    }

    /** True for an answer to a task that this stand-in gave (each task is good once). */
    internal fun powSolved(task: String?, answer: String?): Boolean {
        if (task == null || answer == null || !Store.list("user", "powTasks").remove(com.google.gson.JsonPrimitive(task))) return false
        val hash = java.security.MessageDigest.getInstance("SHA-256").digest((task + answer).toByteArray())
        return hash.joinToString("") { "%02x".format(it) }.startsWith("0".repeat(POW_DIFFICULTY))
    }

    private fun action(token: JsonObject): JsonObject? = Store.objects("user", "pendingActions")
        .firstOrNull { it["guid"].asString == token["guid"]?.asString && it["token"].asString == token["token"]?.asString }

    private fun tokenOf(action: JsonObject) = Json.obj("guid" to action["guid"].asString, "token" to action["token"].asString)

    /**
     * The moves of one of the user's accounts, newest first: live or archived ones (`archive`),
     * after the move [lastId] (or older than `lastDate`), only the `moveIds` asked for, `limit` a page.
     */
    private fun registerTransactions(routing: Routing) {
        routing.get("/Balance/Transactions") { request ->
            val user = request.user()
            val balanceId = request.required("balanceId").toLongOrNull() ?: throw HttpError(400, "balanceId is not a number")
            val own = listOf(user["id"].asLong, user["id"].asLong * 10 + 1)
            if (balanceId !in own) throw HttpError(403, "Not the user's balance")
            val archive = request.param("archive")?.toBoolean() ?: false
            val moveIds = request.param("moveIds")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
            val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
            var moves = Store.objects("user", "transactions")
                .filter { it["balanceId"].asLong == balanceId && it["archive"].asBoolean == archive }
                .filter { moveIds == null || it["moveId"].asString in moveIds }
                .sortedWith(compareByDescending<JsonObject> { it["date"].asLong }.thenByDescending { it["id"].asLong })
            request.param("lastId")?.toLongOrNull()?.let { lastId ->
                val at = moves.indexOfFirst { it["id"].asLong == lastId }
                if (at >= 0) moves = moves.drop(at + 1)
            } ?: request.param("lastDate")?.toLongOrNull()?.let { lastDate -> moves = moves.filter { it["date"].asLong < lastDate } }
            value(moves.take(limit).map {
                Json.obj("id" to it["id"].asLong, "date" to it["date"].asLong, "sum" to it["sum"].asDouble,
                    "currencyCode" to it["currencyCode"].asString, "type" to it["type"].asString, "moveId" to it["moveId"].asString)
            })
        }
    }

    /**
     * The password's rules, a change (the current password opens it, the new one is confirmed with
     * the device's token) and a restore by e-mail or phone (a code sent to the outbox, confirmed
     * through CheckCodeNotAuth, then the new password set with the restore's token). Passwords come
     * encrypted with the partner's key and the request's time.
     */
    /** The web tokens given out (token to user id and expiry): each signs its user in on the site's pages until it expires. */
    private val webTokens = java.util.concurrent.ConcurrentHashMap<String, Pair<Long, Long>>()

    private fun registerWebTokens(routing: Routing) {
        // a new web token for the signed-in user
        routing.get("/UserAuth/WebToken") { request ->
            val userId = request.user()["id"].asLong
            val token = UUID.randomUUID().toString()
            val expiresAt = System.currentTimeMillis() / 1000 + WEB_TOKEN_SECONDS
            webTokens[token] = userId to expiresAt
            Json.obj("token" to token, "expiresAt" to expiresAt)
        }
        // the page with the account number of the user whose web token it is given
        routing.get("/AccountNumber/Frame") { request ->
            val (userId, expiresAt) = webTokens[request.required("token")] ?: throw HttpError(401, "Unknown web token")
            if (expiresAt <= System.currentTimeMillis() / 1000) throw HttpError(401, "The web token has expired")
            val user = Store.user(userId) ?: throw HttpError(404, "No user $userId")
            "<html><body><p id=\"account\">${user["id"].asLong}</p><p>${user["currency"].asString}</p></body></html>"
        }
    }

    private fun registerPasswords(routing: Routing) {
        routing.get("/Account/v1/Password/Requirements") { request ->
            request.user()
            value(rules()["requirements"].asJsonArray)
        }
        routing.post("/Account/v1/Password/CheckCurrent") { request ->
            val user = request.user()
            val body = request.json()
            if (body["pow"]?.asString.isNullOrBlank() || body["powSignature"]?.asString.isNullOrBlank()) {
                return@post failure("Missing proof of work", BAD_REQUEST)
            }
            if (decrypt(body, "password") != user["password"].asString) return@post failure("Wrong password", BAD_REQUEST)
            val action = newAction(user["id"].asLong, "changePassword").apply { addProperty("confirmed", true) }
            value(Json.obj("token" to tokenOf(action), "availableTypes" to listOf("SMS")))
        }
        routing.post("/Account/v1/Password/Change") { request ->
            val params = request.json().getAsJsonObject("params") ?: throw HttpError(400, "Missing params")
            val action = Store.objects("user", "pendingActions").lastOrNull {
                it["type"].asString == "changePassword" && it["userId"].asLong == params["userId"]?.asLong
            } ?: return@post failure("The current password was not checked", BAD_REQUEST)
            val password = decrypt(params, "newPassword")
            if (!meetsRules(password)) return@post failure("The password breaks the rules", UNPROCESSABLE)
            action.addProperty("newPassword", password)
            value(true)
        }
        routing.post("/Account/v1/Password/ConfirmChange") { request ->
            val body = request.json()
            val action = action(Json.obj("guid" to body["deviceId"]?.asString, "token" to body["deviceToken"]?.asString))
                ?.takeIf { it["type"].asString == "changePassword" && it["userId"].asString == body["userId"]?.asString }
                ?: return@post value(Json.obj("message" to "Unknown change"))
            if (action["newPassword"]?.asString != decrypt(body, "newPassword")) return@post value(Json.obj("message" to "Another password"))
            Store.user(action["userId"].asLong)?.addProperty("password", action["newPassword"].asString)
            Store.list("user", "pendingActions").remove(action)
            value(Json.obj("token" to tokenOf(action), "isComplete" to true))
        }
        val restore = { request: Request, by: String ->
            val body = request.json()
            // the captcha is a proof-of-work task that this stand-in gave (its id) and its answer
            if (!powSolved(body["captchaLid"]?.asString, body["captchaAnswer"]?.asString)) {
                failure("Wrong captcha", BAD_REQUEST)
            } else {
                val named = body.getAsJsonObject("params")?.get(by)?.asString.orEmpty()
                val user = Store.objects("core", "users").firstOrNull {
                    if (by == "email") it["email"].asString.equals(named, ignoreCase = true)
                    else it["phone"].asString.filter(Char::isDigit) == named.filter(Char::isDigit) && named.isNotBlank()
                }
                if (user == null) failure("No account with this $by", NOT_FOUND) else {
                    val action = newAction(user["id"].asLong, "restorePassword")
                    val code = (100000 + random.nextInt(900000)).toString()
                    action.addProperty("code", code)
                    Store.list("user", "sentCodes").add(Json.obj("guid" to action["guid"].asString, by to named, "code" to code))
                    val phone = user["phone"].asString
                    value(Json.obj("token" to tokenOf(action), "authenticator" to false,
                        "phone" to phone.take(2) + "*".repeat((phone.length - 4).coerceAtLeast(0)) + phone.takeLast(2)))
                }
            }
        }
        routing.post("/Account/v1/Restore/Email") { request -> restore(request, "email") }
        routing.post("/Account/v1/Restore/Phone") { request -> restore(request, "phone") }
        routing.post("/Account/v1/Restore/SetPassword") { request ->
            val body = request.json()
            val token = body.getAsJsonObject("token") ?: throw HttpError(400, "Missing token")
            val params = body.getAsJsonObject("params") ?: throw HttpError(400, "Missing params")
            val action = action(Json.obj("guid" to token["deviceId"]?.asString, "token" to token["deviceToken"]?.asString))
                ?.takeIf { it["type"].asString == "restorePassword" && it["userId"].asLong == params["userId"]?.asLong }
                ?: return@post failure("Unknown restore", NOT_FOUND)
            if (action["confirmed"]?.asBoolean != true) return@post failure("The code was not confirmed", BAD_REQUEST)
            val password = decrypt(params, "newPassword")
            if (!meetsRules(password)) return@post failure("The password breaks the rules", UNPROCESSABLE)
            Store.user(action["userId"].asLong)?.addProperty("password", password)
            Store.list("user", "pendingActions").remove(action)
            value(true)
        }
        routing.post("/Account/v1/Password/Check") { request ->
            val params = request.json().getAsJsonObject("params") ?: throw HttpError(400, "Missing params")
            value(meetsRules(decrypt(params, "password")))
        }
        routing.post("/Account/v1/Password/FinalStep") { request ->
            val action = action(request.json().getAsJsonObject("temporaryToken") ?: throw HttpError(400, "Missing token"))
                ?: return@post failure("Unknown action", NOT_FOUND)
            val done = action["confirmed"]?.asBoolean == true
            if (done) Store.list("user", "pendingActions").remove(action)
            value(done)
        }
    }

    private fun bonusInfo(userId: Long): JsonObject {
        val bonusId = Store.objects("user", "userBonuses").firstOrNull { it["userId"].asLong == userId }?.get("bonusId")?.asInt ?: 0
        val bonus = Store.objects("user", "bonuses").firstOrNull { it["id"].asInt == bonusId }
        return Json.obj("bonusId" to bonusId, "name" to bonus?.get("name")?.asString)
    }

    private fun rules(): JsonObject = Store.data("user").getAsJsonObject("passwordRules")

    private fun meetsRules(password: String) = password.length >= rules()["minLength"].asInt &&
        password.any(Char::isLetter) && password.any(Char::isDigit)

    private fun newAction(userId: Long, type: String): JsonObject {
        val action = Json.obj("guid" to UUID.randomUUID().toString(), "token" to UUID.randomUUID().toString(),
            "userId" to userId, "type" to type, "attempts" to 0)
        Store.list("user", "pendingActions").add(action)
        return action
    }

    /** The password in [body]'s [field], encrypted by the app with the partner's key and the body's `time`. */
    private fun decrypt(body: JsonObject, field: String): String {
        val time = body["time"]?.asLong ?: throw HttpError(400, "Missing time")
        val key = MessageDigest.getInstance("SHA-256").digest("${rules()["partnerRefId"].asInt}:$time".toByteArray()).copyOf(16)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES")) }
        return try {
            String(cipher.doFinal(Base64.getDecoder().decode(body[field]?.asString.orEmpty())))
        } catch (e: GeneralSecurityException) {
            throw HttpError(400, "The password could not be read")
        } catch (e: IllegalArgumentException) {
            throw HttpError(400, "The password could not be read")
        }
    }

    private fun value(value: Any) = Json.obj("Value" to value)

    private fun failure(message: String, code: Int) = Json.obj("Error" to message, "ErrorCode" to code)

    private val random = SecureRandom()
    private const val MIN_PHONE_DIGITS = 7
    private const val POW_DIFFICULTY = 2
    private const val MAX_ATTEMPTS = 3
    private const val RESEND_SECONDS = 60
    private const val BAD_REQUEST = 400
    private const val WEB_TOKEN_SECONDS = 600
    private const val NOT_FOUND = 404
    private const val UNPROCESSABLE = 422
    private const val TOO_MANY_REQUESTS = 429
    private const val LOCKED = 423
    private const val SECONDS_A_DAY = 86_400L

    /** The user's record joined with the user's flags and country. */
    private fun profile(user: JsonObject): JsonObject {
        val id = user["id"].asLong
        val flags = Store.objects("user", "profiles").firstOrNull { it["userId"].asLong == id }
        val country = Store.objects("core", "countries")
            .firstOrNull { it["id"].asInt == user["countryId"].asInt }
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("idCountry", user["countryId"]?.asInt?.toString())
            addProperty("countryCode", country?.get("code")?.asString)
            addProperty("phone", user["phone"]?.asString)
            for (key in listOf("name", "surname", "email")) addProperty(key, user[key]?.asString)
            flags?.entrySet()?.filter { it.key != "userId" }?.forEach { (key, value) -> add(key, value) }
        }
    }

    /**
     * The user's favourite championships and teams, each by id and sub-sport (0 for sport ones,
     * the discipline for cyber ones): an add keeps one entry each, a delete removes it.
     */
    private fun registerFavorites(routing: Routing) {
        for ((kind, key, idName) in listOf(Triple("Champs", "favoriteChamps", "id"), Triple("Teams", "favoriteTeams", "teamId"))) {
            routing.post("/Favorite/$kind/Add") { request ->
                val userId = request.user()["id"].asLong
                val body = request.json()
                val id = body[idName]?.asLong ?: throw HttpError(400, "Missing $idName")
                val subSportId = body["subSportId"]?.asLong ?: 0L
                val list = Store.list("user", key)
                if (list.none { it.asJsonObject.let { f -> f["userId"].asLong == userId && f["id"].asLong == id && f["subSportId"].asLong == subSportId } }) {
                    list.add(Json.obj("userId" to userId, "id" to id, "subSportId" to subSportId))
                }
                Response(200, "")
            }
            routing.post("/Favorite/$kind/Delete") { request ->
                val userId = request.user()["id"].asLong
                val body = request.json()
                val id = body[idName]?.asLong ?: throw HttpError(400, "Missing $idName")
                val subSportId = body["subSportId"]?.asLong ?: 0L
                val removed = Store.list("user", key).removeAll {
                    it.asJsonObject.let { f -> f["userId"].asLong == userId && f["id"].asLong == id && f["subSportId"].asLong == subSportId }
                }
                if (!removed) throw HttpError(404, "Not a favourite")
                Response(200, "")
            }
            routing.post("/Favorite/$kind/DeleteAll") { request ->
                val userId = request.user()["id"].asLong
                Store.list("user", key).removeAll { it.asJsonObject["userId"].asLong == userId }
                Response(200, "")
            }
        }
    }
}
