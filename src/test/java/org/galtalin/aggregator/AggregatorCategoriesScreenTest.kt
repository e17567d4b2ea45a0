/*
 * Opens the app by an intent to the aggregator categories of subcategory 1 and walks the flow. The
 * steps are: the category rows, the filters screen, back to the categories with the filter
 * counted, then one category's games. Every helper reads whatever fragment currently sits in the
 * host's aggregator_container, so the helpers follow the screen as it changes.
 * CasinoTestSupport.idleUntil is used between steps to wait for each change.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoriesFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AggregatorCategoriesScreenTest {

    /**
     * Set once the host appears in the main container; any helper used before that throws.
     */
    private lateinit var host: AggregatorHostFragment

    /**
     * Read again on each call, since navigation replaces the child of aggregator_container.
     */
    private fun shown() = host.childFragmentManager.findFragmentById(R.id.aggregator_container)

    /**
     * Empty while another fragment is shown or the list is not built, so it can be polled; every
     * row must be a TextView.
     */
    private fun rows(): List<TextView> = (shown() as? AggregatorCategoriesFragment)?.view?.findViewById<ViewGroup>(R.id.categories_list)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }.orEmpty()

    /**
     * A hard cast, so this may only be called while the categories fragment is shown.
     */
    private fun filtersButton() = (shown() as AggregatorCategoriesFragment).requireView().requireViewById<Button>(R.id.categories_filters)

    @Test
    fun theCategoriesLinkShowsThePartitionsCategoriesPromotedFirstAndOneOpensItsGames() {
        BackendServer.start()
        // The extras ask the app to open the categories screen for PARAM_TYPE "subcategory" and
        // PARAM_ID 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_CATEGORIES)
            .putExtra("PARAM_TYPE", "subcategory")
            .putExtra("PARAM_ID", 1L)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        CasinoTestSupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        host = activity.supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment

        CasinoTestSupport.idleUntil { rows().size == 3 }
        // The promoted category leads with ★, and each count is that category's number of games.
        assertEquals(listOf("★ Fruit (5)", "Popular (6)", "New (5)"), rows().map { it.text.toString() })

        // a filter chosen on the partition's filters screen is counted on its button
        filtersButton().performClick()
        // A missing list counts as 0, so the wait ends only once the filters list has at least one
        // entry.
        CasinoTestSupport.idleUntil { (shown() as? AggregatorFiltersFragment)?.view?.findViewById<LinearLayout>(R.id.filters_list)?.childCount ?: 0 > 0 }
        val filters = (shown() as AggregatorFiltersFragment).requireView()
        val list = filters.requireViewById<ViewGroup>(R.id.filters_list)
        (0 until list.childCount).map { list.getChildAt(it) as CheckBox }.first { it.text == "Bonus buy" }.performClick()
        filters.requireViewById<Button>(R.id.filters_apply).performClick()
        // The && stops early, so filtersButton's hard cast runs only once the categories fragment
        // is back.
        CasinoTestSupport.idleUntil { shown() is AggregatorCategoriesFragment && rows().size == 3 && filtersButton().text == "Filters (1)" }
        assertEquals("Filters (1)", filtersButton().text.toString())

        // a category opens its games, narrowed by the chosen filter
        rows().first { it.text.startsWith("Popular") }.performClick()
        // Each game row's name comes from its own category_game_name view; the list stays empty
        // until the category screen is built.
        fun games() = (shown() as? AggregatorCategoryItemFragment)?.view?.findViewById<ViewGroup>(R.id.category_item_games)
            ?.let { g -> (0 until g.childCount).map { g.getChildAt(it).requireViewById<TextView>(R.id.category_game_name).text.toString() } }.orEmpty()
        // Popular counted 6 games, and with "Bonus buy" chosen 3 are expected.
        CasinoTestSupport.idleUntil { games().size == 3 }
        assertEquals("Popular", (shown() as AggregatorCategoryItemFragment).requireView().requireViewById<TextView>(R.id.category_item_title).text.toString())
        // Only membership is checked, not order.
        assertTrue(games().containsAll(listOf("Pharaoh's Lantern", "Dragon Coins", "Gold Rush Express")))
    }
}
