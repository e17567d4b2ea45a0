package org.galtalin.aggregator.impl.core.data.datasources

import java.util.concurrent.ConcurrentHashMap
import org.galtalin.aggregator.api.model.Game

/**
 * The casino's game lists kept while the app runs, each under the request it answered (partition,
 * filters, ids, category, limit, test flag...), so the same request is answered without the back
 * end. A cached list is returned as it was saved; null means none is kept for that request.
 */
class AggregatorLocalDataSource {
    private val lists = ConcurrentHashMap<List<Any>, List<Game>>()

    @Volatile
    private var recommendedGames: List<Game> = emptyList()

    /** The recommended games last loaded for the casino home. */
    fun getRecommendedGames(): List<Game> = recommendedGames

    fun saveRecommendedGames(games: List<Game>) {
        recommendedGames = games
    }

    fun getCachedGamesByFilters(partitionId: Long, filtersList: List<String>, limit: Int, test: Boolean): List<Game>? =
        lists[listOf(FILTERS, partitionId, filtersList, limit, test)]

    fun saveGamesByFilters(partitionId: Long, filtersList: List<String>, limit: Int, test: Boolean, games: List<Game>) {
        lists[listOf(FILTERS, partitionId, filtersList, limit, test)] = games
    }

    fun getCachedRecommendedGames(partitionId: Long, limit: Int): List<Game>? =
        lists[listOf(RECOMMENDED, partitionId, limit)]

    fun saveRecommendedGamesForPopularSearch(partitionId: Long, limit: Int, games: List<Game>) {
        lists[listOf(RECOMMENDED, partitionId, limit)] = games
    }

    fun getCachedGames(gamesId: Set<Long>, test: Boolean, siteId: Int, partnerId: Int): List<Game>? =
        lists[listOf(IDS, gamesId, test, siteId, partnerId)]

    fun saveGames(gamesId: Set<Long>, test: Boolean, siteId: Int, partnerId: Int, games: List<Game>) {
        lists[listOf(IDS, gamesId, test, siteId, partnerId)] = games
    }

    fun getCachedGamesForCategory(categoryId: Long, limit: Int, test: Boolean): List<Game>? =
        lists[listOf(CATEGORY, categoryId, limit, test)]

    fun saveGamesForCategory(categoryId: Long, limit: Int, test: Boolean, games: List<Game>) {
        lists[listOf(CATEGORY, categoryId, limit, test)] = games
    }

    /** Forgets every kept list. */
    fun clear() {
        lists.clear()
        recommendedGames = emptyList()
    }

    private companion object {
        const val FILTERS = "filters"
        const val RECOMMENDED = "recommended"
        const val IDS = "ids"
        const val CATEGORY = "category"
    }
}
