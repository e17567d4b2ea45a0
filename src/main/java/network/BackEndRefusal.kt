package network

import com.google.gson.JsonParser
import retrofit2.HttpException

/** The reason the back end gives in a refused request's answer (its "error"), if the answer names one. */
fun HttpException.refusal(): String? = refusal(response()?.errorBody()?.string().orEmpty())

/** The "error" of a refused request's answer [body], if it names one. */
fun refusal(body: String): String? = runCatching { JsonParser.parseString(body).asJsonObject["error"].asString }.getOrNull()
