/*
 * Tests the rows of the user's casino page through its view model. openPage builds the view model
 * from the program's factory, keeps its content list collected and refreshes the screen. rows
 * reads that list, drops shimmer placeholders, and maps each category to its game titles in list
 * order. A signed-in user with a network sees Recommended, Slots and Live, and marking a game
 * favourite adds a Favorites row. A guest sees only Slots and Live, and the slots' all-games
 * action sends a command to open the slots category.
 */
package org.galtalin.aggregator

import aggregatornavigation.AggregatorNavigator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import uimodels.GamesCategory
import uimodels.GamesCategoryUiModel
import uimodels.GamesErrorUiModel

@RunWith(RobolectricTestRunner::class)
class MyAggregatorTest {

    /**
     * associate keeps the page's order of first appearance in its keys, so keys.toList() follows
     * the rows' order. A repeated category keeps only its last row's games.
     */
    private fun rows(viewModel: MyAggregatorViewModel): Map<GamesCategory, List<String>> =
        viewModel.getContentList().value.filterIsInstance<GamesCategoryUiModel>().filter { !it.isShimmer }
            .associate { row -> row.category to row.games.map { it.title } }

    private fun openPage(): Pair<MyAggregatorViewModel, AggregatorNavigator> {
        val casino = CasinoTestSupport.startProgram()
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        // The screen's list is built while the page collects it.
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refreshScreen()
        return viewModel to casino.aggregatorNavigator
    }

    @Test
    fun theUsersCasinoPageShowsItsRowsAndAGameMadeFavouriteJoinsTheFavouritesRow() {
        CasinoTestSupport.signIn(USER_ID)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given the internet capability before the page opens.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        val (viewModel, _) = openPage()

        // The wait ends when three non-shimmer categories are present.
        CasinoTestSupport.idleUntil { rows(viewModel).size == 3 }
        val rows = rows(viewModel)
        assertEquals(listOf(GamesCategory.Recommended, GamesCategory.Slots, GamesCategory.Live), rows.keys.toList())
        assertEquals(listOf("Golden Orchard", "Pharaoh's Lantern", "Viking Gold", "Fruit Parade", "Dragon Coins", "Gold Rush Express"),
            rows.getValue(GamesCategory.Slots))
        assertEquals(listOf("Lightning Roulette Plus"), rows.getValue(GamesCategory.Live))
        // Only the first three recommended titles are checked, so the row may hold more.
        assertEquals(listOf("Golden Orchard", "Pharaoh's Lantern", "Star Harbor"), rows.getValue(GamesCategory.Recommended).take(3))

        // Game 102 is marked from the Slots row. The Favorites row is then expected to hold
        // Pharaoh's Lantern alone.
        viewModel.onFavoriteClick("my_casino", 102L, false, GamesCategory.Slots)
        CasinoTestSupport.idleUntil { GamesCategory.Favorites in rows(viewModel) }
        assertEquals(listOf("Pharaoh's Lantern"), rows(viewModel)[GamesCategory.Favorites])
    }

    @Test
    fun aGuestSeesNoRecommendedRowAndAllGamesOfTheSlotsOpensTheirCategory() = runBlocking {
        val (viewModel, navigator) = openPage()

        CasinoTestSupport.idleUntil { rows(viewModel).size == 2 }
        assertEquals(listOf(GamesCategory.Slots, GamesCategory.Live), rows(viewModel).keys.toList())
        // A guest's list holds no error row even without the Recommended row.
        assertTrue(viewModel.getContentList().value.none { it is GamesErrorUiModel })

        viewModel.onAllGamesClicked("my_casino", GamesCategory.Slots)
        // first() suspends until the navigator emits. The cast fails the test if the first command
        // is not OpenScreen.
        val command = navigator.commands().first() as AggregatorNavigator.Command.OpenScreen
        assertEquals(PartitionType.SLOTS.id, command.model.partitionId)
        // The category screen is opened with a list holding the single id 10.
        assertEquals(AggregatorScreenType.AggregatorCategoryItemScreen(listOf(10L)), command.model.screenType)
    }

    private companion object {
        const val USER_ID = 7205L
    }
}
