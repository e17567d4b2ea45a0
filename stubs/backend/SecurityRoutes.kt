/*
 * Part of the back end's stand-in (see BackendServer): the account's security level, worked out
 * from its protections (a bound phone, a secret question set, the authenticator on: none or one is
 * stage 1, two stage 2, all three stage 3), the secret questions on offer and the one a user sets,
 * the promotion status, and the account's sessions (reset all, which also ends the user's other token
 * pairs; close one).
 * Data: backend/data/user.json (secretQuestions, secretAnswers, sessions, profiles).
 */
package backend

import com.google.gson.JsonObject

object SecurityRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Security/v1/Level") { request ->
            val user = request.user()
            val id = user["id"].asLong
            if (request.param("userId")?.toLongOrNull() != id) throw HttpError(403, "Another user's security level")
            val phone = !user["phone"]?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()
            val question = Store.objects("user", "secretAnswers").any { it["userId"].asLong == id }
            val authenticator = Store.objects("user", "profiles")
                .firstOrNull { it["userId"].asLong == id }?.get("hasAuthenticator")?.asBoolean == true
            val protections = listOf(phone, question, authenticator).count { it }
            value(listOf(Json.obj("stage" to protections.coerceAtLeast(1), "phoneBound" to phone,
                "secretQuestionSet" to question, "authenticator" to authenticator)))
        }
        routing.get("/Security/v1/SecretQuestions") { request ->
            val language = request.required("lng")
            val questions = Store.objects("user", "secretQuestions").map { question ->
                val texts = question.getAsJsonObject("texts")
                Json.obj("id" to question["id"].asInt, "text" to (texts[language] ?: texts["en"]).asString)
            }
            Json.obj("questions" to questions)
        }
        routing.post("/Security/v1/SetSecretQuestion") { request ->
            val id = request.user()["id"].asLong
            val body = request.json()
            val questionId = body["questionId"]?.asInt ?: throw HttpError(400, "Missing questionId")
            if (Store.objects("user", "secretQuestions").none { it["id"].asInt == questionId })
                return@post Json.obj("Error" to "Unknown question", "ErrorCode" to 404)
            if (body["answer"]?.asString.isNullOrBlank()) return@post Json.obj("Error" to "Empty answer", "ErrorCode" to 400)
            val answers = Store.list("user", "secretAnswers")
            answers.removeAll { it.asJsonObject["userId"].asLong == id }
            answers.add(Json.obj("userId" to id, "questionId" to questionId, "answer" to body["answer"].asString))
            value(true)
        }
        routing.get("/Security/v1/Promotion") { request ->
            val user = request.user()
            val phone = !user["phone"]?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()
            Json.obj("promotionStatus" to Json.obj("status" to if (phone) "confirmed" else "unconfirmed"))
        }
        routing.post("/Security/v1/Sessions/ResetAll") { request ->
            val id = request.user()["id"].asLong
            val keepAuthenticator = request.json()["exceptAuthenticator"]?.asBoolean == true
            val current = request.headers["x-session"].orEmpty()
            Store.list("user", "sessions").removeAll { element ->
                val session = element.asJsonObject
                session["userId"].asLong == id && session["id"].asString != current &&
                    !(keepAuthenticator && session["authenticator"].asBoolean)
            }
            Store.signOutOthers(id, request.headers["authorization"].orEmpty().removePrefix("Bearer ").trim())
            value(true)
        }
        routing.post("/Security/v1/Sessions/Close") { request ->
            val id = request.user()["id"].asLong
            val sessionId = request.json()["sessionId"]?.asString ?: throw HttpError(400, "Missing sessionId")
            val removed = Store.list("user", "sessions").removeAll { element ->
                val session = element.asJsonObject
                session["userId"].asLong == id && session["id"].asString == sessionId
            }
            if (removed) value(true) else Json.obj("Error" to "No such session", "ErrorCode" to 404)
        }
    }

    private fun value(value: Any) = Json.obj("Value" to value, "Error" to null)
}
