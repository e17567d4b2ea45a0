package org.galtalin.aggregator.impl.category.domain.usecases

import categories.AggregatorCategoriesLocalDataSource
import categories.AggregatorCategory
import categories.CategoryWithGamesModel
import favoritesdomain.FavoritesRepository
import gamemappers.GameMapper
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import requestparams.RequestParamsDataSource

/**
 * The casino's categories of a partition with their first games, and the games of one category
 * screen narrowed by its providers and filters. Categories are loaded once and kept; each
 * category's games come through [favoritesRepository], which keeps them too.
 */
class GetCategoriesScenario(
    private val remoteDataSource: AggregatorRemoteDataSource,
    private val categoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
    private val favoritesRepository: FavoritesRepository,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val endPoint: () -> String,
) {
    /** The categories of [partitionId] that have games, each with up to [gamesLimit] of them. */
    suspend operator fun invoke(partitionId: Long, gamesLimit: Int, isForceUpdate: Boolean = false): List<CategoryWithGamesModel> =
        categories(partitionId, isForceUpdate).filter { it.gamesCount > 0 }.map { category ->
            val games = favoritesRepository.getGamesForCategory(
                categoryId = category.id,
                limit = gamesLimit,
                test = false,
                endPoint = endPoint(),
                brandsApi = false,
                isForceUpdate = isForceUpdate,
            )
            CategoryWithGamesModel(category.id, category.partitionId, category.name, games)
        }

    /** The categories of [partitionId], from the back end on first use or when [isForceUpdate]. */
    suspend fun categories(partitionId: Long, isForceUpdate: Boolean = false): List<AggregatorCategory> {
        if (!isForceUpdate) categoriesLocalDataSource.getCategories(partitionId)?.let { return it }
        val loaded = remoteDataSource.getCategories(partitionId, requestParamsDataSource.getLanguage()).map {
            AggregatorCategory(it.id, it.name.orEmpty(), it.partitionId ?: partitionId, it.gamesCount ?: 0)
        }
        categoriesLocalDataSource.saveCategories(partitionId, loaded)
        return loaded
    }

    /**
     * The games that [item] opens: its categories' games (all when it names Long.MAX_VALUE) of its
     * providers, narrowed to those that carry all [filters].
     */
    suspend fun games(item: AggregatorCategoryItemModel, skip: Int, limit: Int, filters: List<String> = emptyList()): List<Game> {
        val response = remoteDataSource.getGamesForCategoryBrands(
            partitionId = item.partitionId,
            partnerId = requestParamsDataSource.getPartnerId(),
            filterType = "",
            categories = item.categories.filter { it != Long.MAX_VALUE }.map(Long::toString),
            providers = item.providers.map(Long::toString),
            searchText = "",
            siteId = requestParamsDataSource.getSiteId(),
            onlyNew = false,
            lng = requestParamsDataSource.getLanguage(),
            groupId = requestParamsDataSource.getGroupId(),
            country = requestParamsDataSource.getCountryId(),
            skip = skip,
            limit = limit,
            test = false,
            token = requestParamsDataSource.getToken(),
        ).unwrap()
        val games = response.games.orEmpty().map { GameMapper.toGame(it, endPoint()) }
        return if (filters.isEmpty()) games else narrowByFilters(item.partitionId, filters, games)
    }

    /** Keeps the games that the back end lists for [filters] too. */
    private suspend fun narrowByFilters(partitionId: Long, filters: List<String>, games: List<Game>): List<Game> {
        val filtered = favoritesRepository.getGamesByFilters(
            partitionId = partitionId,
            filtersList = filters,
            limit = 0,
            test = false,
            filterType = "",
            brandsApi = true,
            endPoint = endPoint(),
            isForceUpdate = false,
        ).map { it.id }.toSet()
        return games.filter { it.id in filtered }
    }
}
