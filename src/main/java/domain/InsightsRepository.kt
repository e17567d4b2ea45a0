package domain

/** A game's insights: facts about the teams, each with the market it points to. */
interface InsightsRepository {
    suspend fun getInsights(gameId: Long, language: String): List<Insight>

    /** A fact ([text]) about a game, the [market] and [outcome] it points to, the outcome's [coef] (0 when not on offer) and the fact's [rating]. */
    data class Insight(val text: String, val market: String, val outcome: String, val coef: Double, val rating: Int)
}
