/*
 * Creates the search view model from the casino's factory, calls onSearch, and waits on its state
 * flow. A query limited to one partition ends in SearchResult with one game. A query with no match
 * ends in Error, the state behind the empty view.
 */
package org.galtalin.aggregator

import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchViewModel
import org.galtalin.aggregator.impl.search.presentation.AggregatorSearchViewModel.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AggregatorSearchTest {

    @Test
    fun aSearchInAPartitionFindsOnlyItsGames() {
        val viewModel = CasinoTestSupport.startProgram().getViewModelFactory().create(AggregatorSearchViewModel::class.java)

        viewModel.onSearch("gold", "LIVE_AGGREGATOR")
        // The wait holds only for a result with exactly one group holding exactly one game.
        CasinoTestSupport.idleUntil { (viewModel.viewStateFlow().value as? State.SearchResult)?.items?.single()?.games?.size == 1 }
        assertEquals(State.SearchResult::class, viewModel.viewStateFlow().value::class)
    }

    @Test
    fun aQueryThatMatchesNoGameShowsTheEmptyView() {
        val viewModel = CasinoTestSupport.startProgram().getViewModelFactory().create(AggregatorSearchViewModel::class.java)

        viewModel.onSearch("no such game", "")
        CasinoTestSupport.idleUntil { viewModel.viewStateFlow().value is State.Error }

        val state = viewModel.viewStateFlow().value
        assertTrue(state is State.Error)
        // The empty view's config carries a button text resource of 0.
        assertEquals(0, (state as State.Error).lottieConfig.buttonTextRes)
    }
}
