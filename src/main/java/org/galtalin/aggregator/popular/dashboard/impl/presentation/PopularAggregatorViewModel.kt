/*
 * Backs the casino's popular page: at construction it reads the partition's categories, the
 * categories with their games and, for a signed-in user, the favourite game ids, then publishes
 * them together as one list of rows in a state flow. Clicks go to the navigation delegate or to
 * the open-game delegate. A favourite mark changes in the repository first and only then in the
 * rows. The rows are loaded once, and errors go to the error handler.
 */
package org.galtalin.aggregator.popular.dashboard.impl.presentation

import aggregatorgames.GetAggregatorGameUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import authorization.GetAuthorizationStateUseCase
import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listeners.AggregatorPopularItemsClickListener
import model.ActionIcon
import model.CategoriesContainerUiModel
import model.CategoryCard
import model.GameCardItem
import model.GamesCategoryUiModel
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.model.ShowcaseAggregatorCategory
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.popular.classic.impl.presentation.PromoCodeInfo
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import org.melvorix.ui_common.utils.ErrorHandler
import recycler.DiffableItem

/**
 * The casino's popular page: a row of the partition's categories over a row of games for each
 * category that has games (the showcase categories titled by the app, the others by the back
 * end); a game's mark adds it to the user's favourites or takes it out.
 */
class PopularAggregatorViewModel(
    isVirtual: Boolean,
    private val getCategoriesScenario: GetCategoriesScenario,
    private val favoritesRepository: FavoritesRepository,
    private val getAggregatorGameUseCase: GetAggregatorGameUseCase,
    private val openGameDelegate: OpenGameDelegate,
    private val popularAggregatorDelegate: PopularAggregatorDelegate,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val errorHandler: ErrorHandler,
    private val endPoint: () -> String,
) : ViewModel(), PromoCodeInfo, AggregatorPopularItemsClickListener {

    /** The virtual sports' page takes the games of every partition. */
    private val partitionId = (if (isVirtual) PartitionType.NOT_SET else PartitionType.SLOTS).id

    /**
     * Starts as one loading row with id LOADING_ID and no games; load replaces the whole list, and
     * if load fails this placeholder stays.
     */
    private val rows = MutableStateFlow<List<DiffableItem>>(listOf(GamesCategoryUiModel(LOADING_ID, "", null, emptyList(), isLoading = true)))

    init {
        load()
    }

    fun getRows(): StateFlow<List<DiffableItem>> = rows.asStateFlow()

    fun getOpenGameEvents() = openGameDelegate.getEvents()

    private fun load() {
        viewModelScope.launch {
            try {
                // The three reads run one after another, so any failure skips the rest and leaves
                // the rows unchanged.
                val categories = getCategoriesScenario.categories(partitionId)
                val withGames = getCategoriesScenario(partitionId, GAMES_LIMIT)
                val favorites = favoriteIds()
                // Example: categories A and B, a games category C holding games 5 and 6, and
                // favourites {6} give the container of cards A and B, then row C with game 5
                // unmarked and game 6 marked.
                rows.value = listOf(CategoriesContainerUiModel(categories.map { CategoryCard(it.id, it.partitionId, it.name) })) +
                    withGames.map { category ->
                        GamesCategoryUiModel(
                            id = category.categoryId,
                            title = category.title,
                            showcase = ShowcaseAggregatorCategory.of(category.categoryId),
                            games = category.games.map { GameCardItem(it.id, it.name, ActionIcon(it.id in favorites)) },
                            isLoading = false,
                        )
                    }
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /**
     * A guest gets an empty set, so every mark starts off; endPoint is read again on each call.
     */
    private suspend fun favoriteIds(): Set<Long> =
        if (getAuthorizationStateUseCase.invoke()) favoritesRepository.getFavoriteGames(false, endPoint()).map { it.id }.toSet() else emptySet()

    /**
     * A games row opens its own category in this page's partition; any other item, such as the
     * categories container, opens the partition's category list.
     */
    override fun onCategoryClick(screenName: String, item: DiffableItem) {
        when (item) {
            is GamesCategoryUiModel -> popularAggregatorDelegate.openCategory(partitionId, item.id)
            else -> popularAggregatorDelegate.openCategories(partitionId)
        }
    }

    /**
     * Uses the partition stored on the card, which may differ from the page's own partition.
     */
    override fun onCategoryItemSelected(screenName: String, category: CategoryCard) =
        popularAggregatorDelegate.openCategory(category.partitionId, category.id)

    override fun onCategoryHeaderClick(categoryId: Long, title: String, customTitle: Boolean) =
        popularAggregatorDelegate.openCategory(partitionId, categoryId)

    /**
     * A game id the use case doesn't resolve leaves the click without effect; the category id is
     * narrowed to Int for the delegate.
     */
    override fun onGameClick(screenName: String, gameId: Long, categoryId: Long) {
        viewModelScope.launch {
            try {
                val game = getAggregatorGameUseCase(gameId) ?: return@launch
                openGameDelegate.openGame(game, categoryId.toInt(), errorHandler::handleError)
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /** For the user, the game joins the favourites, or leaves them when [checked]; a guest is sent to log in. */
    override fun onGameActionClick(gameId: Long, checked: Boolean, categoryId: Long) {
        // A signed-in user changes the mark at once; for a guest the change is handed to
        // runAuthorized, so it runs only when the router runs the action.
        if (getAuthorizationStateUseCase.invoke()) {
            changeFavorite(gameId, checked, categoryId)
            return
        }
        try {
            popularAggregatorDelegate.runAuthorized { changeFavorite(gameId, checked, categoryId) }
        } catch (error: Exception) {
            errorHandler.handleError(error)
        }
    }

    private fun changeFavorite(gameId: Long, checked: Boolean, categoryId: Long) {
        viewModelScope.launch {
            try {
                // checked means the game is a favourite now, so a checked mark removes it and an
                // unchecked one adds it; adding needs the full game, and an unknown id changes
                // nothing.
                if (checked) {
                    favoritesRepository.removeFavorite(gameId, false, categoryId.toInt())
                } else {
                    val game = getAggregatorGameUseCase(gameId) ?: return@launch
                    favoritesRepository.addFavorite(game, false, categoryId.toInt())
                }
                // Flipped only after the repository call returns, so a failed call leaves the old
                // mark on screen.
                markFavorite(gameId, !checked)
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /** Shows [gameId]'s mark as [favorite] in every row. */
    private fun markFavorite(gameId: Long, favorite: Boolean) {
        // One game can sit in several rows, and all its cards flip: game 7 shown in two categories
        // gets the same mark in both, while the categories container passes through unchanged.
        rows.value = rows.value.map { row ->
            if (row !is GamesCategoryUiModel) row
            else row.copy(games = row.games.map { if (it.id() == gameId) GameCardItem(gameId, it.name, ActionIcon(favorite)) else it })
        }
    }

    private companion object {
        const val LOADING_ID = -1L
        /**
         * Passed with the partition to getCategoriesScenario when the games rows are loaded.
         */
        const val GAMES_LIMIT = 16
    }
}
