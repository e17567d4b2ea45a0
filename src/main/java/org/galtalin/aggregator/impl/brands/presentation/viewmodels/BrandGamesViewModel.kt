/*
 * Loads one brand's name and games once, from init, and publishes them as a single State. Until
 * then the state is the default with loading true. On the io dispatcher, the name lookup runs in
 * parallel with the games request, and both are awaited into one State. Any failure goes to
 * errorHandler and leaves an error state. A game click looks the game up in the current state,
 * logs it, and hands it to the open-game delegate, whose events the fragment collects.
 */
package org.galtalin.aggregator.impl.brands.presentation.viewmodels

import aggregatorcore.AggregatorCoreLib
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutinesLib
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The games of one brand (provider) [productId]: its name and all its games, of every partition.
 * A game tapped is opened through the casino's game opening.
 */
class BrandGamesViewModel(
    private val productId: Long,
    private val aggregatorCoreLib: AggregatorCoreLib,
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val myAggregatorAnalytics: MyAggregatorAnalytics,
) : ViewModel() {

    /** The screen: the brand's [name] and [games]; [loading] until they come, [error] when they can't be had. */
    data class State(val loading: Boolean = true, val name: String = "", val games: List<Game> = emptyList(), val error: Boolean = false)

    /**
     * Each update replaces the whole State; nothing is merged.
     */
    private val state = MutableStateFlow(State())
    private val openGameDelegate = aggregatorCoreLib.getOpenGameDelegate()

    init {
        viewModelScope.launch {
            runCatching {
                withContext(coroutinesLib.coroutineDispatchers.io) {
                    // The name comes from the providers of PartitionType.NOT_SET. If productId is
                    // not among them, the name is "".
                    val name = async {
                        aggregatorCoreLib.getProvidersOrBrandsScenario()(PartitionType.NOT_SET.id).firstOrNull { it.id == productId }?.name.orEmpty()
                    }
                    val games = aggregatorCoreLib.getCategoriesScenario()
                        .games(AggregatorCategoryItemModel(providers = listOf(productId)), skip = 0, limit = 0)
                    // If the games request fails, structured concurrency cancels the pending name
                    // lookup and the failure reaches onFailure.
                    State(loading = false, name = name.await(), games = games)
                }
            }
                .onSuccess { state.value = it }
                .onFailure {
                    // A failure drops any name and games, leaving an empty list with error set.
                    errorHandler.handleError(it)
                    state.value = State(loading = false, error = true)
                }
        }
    }

    fun getState(): StateFlow<State> = state.asStateFlow()

    fun openGameEvents(): Flow<OpenGameDelegate.Event> = openGameDelegate.getEvents()

    fun onGameClick(screenName: String, gameId: Long) {
        // A click before loading or on an id not in the state does nothing.
        val game = state.value.games.firstOrNull { it.id == gameId } ?: return
        myAggregatorAnalytics.logGameClick(screenName, PartitionType.NOT_SET.id, gameId)
        openGameDelegate.openGame(game, 0, errorHandler::handleError)
    }
}
