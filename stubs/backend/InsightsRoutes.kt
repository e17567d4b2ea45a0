/*
 * Part of the back end's stand-in (see BackendServer): a sport game's insights
 * (backend/data/insights.json), facts about the game's teams each pointing to a market's outcome.
 * A game's insights come in the language asked for, English where the fact has no text in it; the
 * coefficient is that of the outcome while the game's line offers it (0 once it is closed).
 */
package backend

import com.google.gson.JsonArray

object InsightsRoutes : Routes {
    override fun register(routing: Routing) {
        routing.get("/Insights/GetGameInsights") { request ->
            val gameId = request.required("gameId")
            if (listOf("sports", "sportsgames").none { area -> Store.objects(area, "games").any { it["id"].asString == gameId } }) throw HttpError(404, "Unknown game $gameId")
            val language = request.param("lng") ?: "en"
            JsonArray().apply {
                Store.objects("insights", "insights").filter { it["gameId"].asString == gameId }.forEach { insight ->
                    val texts = insight.getAsJsonObject("text")
                    add(Json.obj(
                        "text" to (texts[language] ?: texts["en"]).asString,
                        "market" to insight["market"].asString,
                        "outcome" to insight["outcome"].asString,
                        "coef" to if (insight["open"].asBoolean) insight["coef"].asDouble else 0.0,
                        "rating" to insight["rating"].asInt,
                    ))
                }
            }
        }
    }
}
