/*
 * Part of the back end's stand-in (see BackendServer): the country list with each country's
 * currency, the remote config's app switches and its demo config, and the authenticator: a device
 * registers (or unregisters) through a session finished with an SMS code,
 * and answers the operations waiting for the user's approval; the domain recovery service. SMS are a stand-in: the code is kept
 * in the data set's "sms" list, nothing is sent.
 */
package backend

import com.google.gson.JsonObject
import java.util.UUID

object GraphRoutes : Routes {
    override fun register(routing: Routing) {
        // the app switches and popular-screen setup are part of the one remote config
        val config = Store.data("core").getAsJsonObject("config")
        Store.data("graph").getAsJsonObject("config").entrySet().forEach { (key, value) -> config.add(key, value) }

        authenticator(routing)
        // domain recovery: a host of the partner's is served from this server's own address
        routing.get("/domain/recover") { request ->
            val host = request.required("host")
            if (Store.data("graph")["recoverableHosts"].asJsonArray.none { it.asString == host }) throw HttpError(404, "Unknown host $host")
            Json.obj("domain" to "http://" + (request.headers["host"] ?: throw HttpError(400, "No Host header")))
        }
        // the games finished on a day, of the sports asked for (none: all), cyber sports or not
        routing.get("/resultcoreservice/v1/games") { request ->
            val date = request.required("date")
            val sportIds = request.param("sportIds").orEmpty().split(",").filter { it.isNotBlank() }.map { it.toLong() }.toSet()
            val cyber = request.param("cyber").toBoolean()
            Json.obj("results" to Store.objects("graph", "results")
                .filter { it["date"].asString == date && it["cyber"].asBoolean == cyber && (sportIds.isEmpty() || it["sportId"].asLong in sportIds) }
                .map { Json.obj("id" to it["id"].asLong, "name" to it["name"].asString, "score" to it["score"].asString, "period" to it["period"].asString) })
        }
        routing.get("/RemoteConfig/GetDemoConfig") { Store.data("graph")["demoConfig"] }
        routing.get("/Geo/GetCountries") {
            val currencies = Store.objects("graph", "currencies")
            Store.objects("core", "countries").map { country ->
                val id = country["id"].asLong
                Json.obj(
                    "id" to id,
                    "code" to country["code"].asString,
                    "currencyId" to (currencies.firstOrNull { it["countryId"].asLong == id }?.get("currencyId")?.asLong ?: 0L),
                )
            }
        }
    }

    private fun authenticator(routing: Routing) {
        routing.post("/authenticator/api/v2/registration/register") { request ->
            val user = xAuthUser(request)
            val body = request.json()
            val currency = user["currency"].asString
            openSession(user, body["deviceId"].asString, "register", body["deviceName"].asString)
            envelope(Json.obj("currency" to currency,
                "currencySign" to Store.data("graph").getAsJsonObject("currencySigns")[currency]?.asString,
                "isQrApprove" to false))
        }
        routing.post("/authenticator/api/v2/registration/register-sendsms") { request ->
            val user = xAuthUser(request)
            val session = session(request.json()["sessionId"].asString, user)
            Json.obj("success" to true, "value" to Json.obj("id" to sendCode(user, session["id"].asString), "timer" to SMS_TIMER), "error" to null)
        }
        routing.post("/authenticator/api/v2/registration/register-verify") { request ->
            val user = xAuthUser(request)
            val session = verify(request, user)
            Store.list("graph", "authenticators").add(Json.obj("userId" to user["id"].asLong,
                "deviceId" to session["id"].asString, "deviceName" to session["deviceName"].asString))
            JsonObject()
        }
        routing.post("/authenticator/api/v2/registration/unregister") { request ->
            val user = xAuthUser(request)
            val device = Store.objects("graph", "authenticators")
                .firstOrNull { it["userId"].asLong == user["id"].asLong } ?: throw HttpError(404, "No authenticator")
            val sessionId = UUID.randomUUID().toString()
            openSession(user, sessionId, "unregister", device["deviceName"].asString)
            sendCode(user, sessionId)
            envelope(Json.obj("sessionId" to sessionId, "phone" to user["phone"].asString))
        }
        routing.post("/authenticator/api/v2/registration/unregister-verify") { request ->
            val user = xAuthUser(request)
            verify(request, user)
            removeWhere("authenticators") { it["userId"].asLong == user["id"].asLong }
            JsonObject()
        }
        routing.get("/authenticator/api/v2/approvals") { request ->
            val user = xAuthUser(request)
            val own = Store.objects("graph", "approvals").filter { it["userId"].asLong == user["id"].asLong }
            val shown = { item: JsonObject -> item.deepCopy().apply { remove("code"); remove("userId") } }
            Json.obj("success" to true, "error" to null, "value" to Json.obj(
                "approvals" to own.filter { it["status"].asInt == PENDING }.map(shown),
                "notifications" to own.filter { it["status"].asInt != PENDING }.map(shown)))
        }
        routing.post("/authenticator/api/v2/approvals/{id}/confirm") { request ->
            answer(operation(request, xAuthUser(request)), request.json()["code"]?.asString, CONFIRMED)
        }
        routing.post("/authenticator/api/v2/approvals/{id}/decline") { request ->
            answer(operation(request, xAuthUser(request)), null, DECLINED)
        }
        routing.post("/authenticator/api/v2/approvals/{id}/confirmByCode") { request ->
            answer(operation(request, null), request.json()["code"]?.asString, CONFIRMED)
        }
        routing.post("/Account/v1/Mb/CheckToken") { request ->
            val user = Store.userByToken(request.json()["token"]?.asString.orEmpty().removePrefix("Bearer ").trim())
            Json.obj("valid" to (user != null), "userId" to user?.get("id")?.asLong)
        }
        routing.post("/UserAuth/SendConfirmationSms") { request ->
            val user = Store.user(request.json()["userId"].asLong) ?: throw HttpError(404, "Unknown user")
            val messageId = request.headers["x-message-id"] ?: UUID.randomUUID().toString()
            sendCode(user, messageId)
            Json.obj("messageId" to messageId, "phone" to user["phone"].asString, "timer" to SMS_TIMER)
        }
    }

    /** The user whose access token the X-Auth header carries. */
    private fun xAuthUser(request: Request): JsonObject =
        request.headers["x-auth"]?.removePrefix("Bearer ")?.trim()?.let { Store.userByToken(it) }
            ?: throw HttpError(401, "Not signed in")

    private fun envelope(data: Any?) = Json.obj("data" to data, "error" to null)

    private fun openSession(user: JsonObject, id: String, kind: String, deviceName: String) {
        removeWhere("sessions") { it["id"].asString == id }
        Store.list("graph", "sessions").add(Json.obj("id" to id, "userId" to user["id"].asLong, "kind" to kind, "deviceName" to deviceName))
    }

    private fun session(id: String, user: JsonObject): JsonObject =
        Store.objects("graph", "sessions")
            .firstOrNull { it["id"].asString == id && it["userId"].asLong == user["id"].asLong }
            ?: throw HttpError(404, "Unknown session $id")

    /** Keeps a new code for [key] as sent to the user's phone; answers the message's number. */
    private fun sendCode(user: JsonObject, key: String): Int {
        val sms = Store.list("graph", "sms")
        removeWhere("sms") { it["key"].asString == key }
        val code = (100000 + (key + sms.size()).hashCode().mod(900000)).toString()
        sms.add(Json.obj("key" to key, "phone" to user["phone"].asString, "code" to code))
        return sms.size()
    }

    /** Closes the request's session when its code is the one sent for it. */
    private fun verify(request: Request, user: JsonObject): JsonObject {
        val body = request.json()
        val session = session(body["sessionId"].asString, user)
        val sent = Store.objects("graph", "sms").firstOrNull { it["key"].asString == session["id"].asString }
        if (sent == null || sent["code"].asString != body["code"]?.asString) throw HttpError(400, "Wrong code")
        removeWhere("sessions") { it["id"].asString == session["id"].asString }
        removeWhere("sms") { it["key"].asString == session["id"].asString }
        return session
    }

    private fun operation(request: Request, user: JsonObject?): JsonObject {
        val id = request.required("id")
        return Store.objects("graph", "approvals")
            .firstOrNull { it["id"].asString == id && (user == null || it["userId"].asLong == user["id"].asLong) }
            ?: throw HttpError(404, "Unknown operation $id")
    }

    private fun answer(operation: JsonObject, code: String?, status: Int): JsonObject {
        if (operation["status"].asInt != PENDING) throw HttpError(409, "Already answered")
        if (status == CONFIRMED && operation["code"].asString != code) throw HttpError(400, "Wrong code")
        operation.addProperty("status", status)
        return JsonObject()
    }

    private fun removeWhere(key: String, predicate: (JsonObject) -> Boolean) {
        val list = Store.list("graph", key)
        (list.size() - 1 downTo 0).filter { predicate(list[it].asJsonObject) }.forEach { list.remove(it) }
    }

    private const val PENDING = 0
    private const val CONFIRMED = 1
    private const val DECLINED = 2
    private const val SMS_TIMER = 60
}
