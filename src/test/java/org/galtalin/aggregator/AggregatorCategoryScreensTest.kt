/*
 * Runs the casino's category screens end to end under Robolectric. An intent opens the user's
 * casino page in the app's activity. From there the test enters the slots row's category, narrows
 * it by a provider and then a filter, and puts one game into the favourites and takes it out
 * again. Each screen is found as the fragment now in the host's aggregator_container, and its rows
 * are read straight from its view groups. Screens fill in asynchronously, so each step waits with
 * CasinoTestSupport.idleUntil for the expected fragment and content before it reads or clicks.
 * Every helper goes through host, so host must be set first.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorProvidersFragment
import org.galtalin.aggregator.impl.category.presentation.filters.AggregatorFiltersFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AggregatorCategoryScreensTest {

    /**
     * Set in the test once the activity's container holds the host. Every helper reads screens
     * through its child fragment manager, so calling one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: AggregatorHostFragment

    /**
     * Gives the fragment on top of the casino's own container, or null while none is attached.
     * Callers cast it to the screen they expect, so a wrong screen fails with a
     * ClassCastException.
     */
    private fun shown() = host.childFragmentManager.findFragmentById(R.id.aggregator_container)

    /**
     * Lists the group's direct children in layout order: a group with three rows gives the views
     * at indexes 0, 1 and 2. Nested views are not walked.
     */
    private fun children(group: ViewGroup): List<View> = (0 until group.childCount).map(group::getChildAt)

    /** The user's casino page's rows, as shown. */
    private fun pageRows(): List<TextView> =
        children((shown() as MyAggregatorFragment).requireView().requireViewById<ViewGroup>(R.id.my_aggregator_rows)).map { it as TextView }

    /** The category screen's games: name to its favourite button. */
    private fun games(): Map<String, Button> =
        children((shown() as AggregatorCategoryItemFragment).requireView().requireViewById<ViewGroup>(R.id.category_item_games)).associate { row ->
            row.requireViewById<TextView>(R.id.category_game_name).text.toString() to row.requireViewById<Button>(R.id.category_game_favorite)
        }

    /**
     * Opening a category needs two waits. The first waits until the page is shown and one of its
     * rows starts with the slots label, because the rows can arrive after the fragment is
     * attached. The second waits until the category has listed at least one game.
     */
    private fun openSlots() {
        val slots = host.getString(R.string.slots_popular)
        CasinoTestSupport.idleUntil { shown() is MyAggregatorFragment && pageRows().any { it.text.startsWith(slots) } }
        pageRows().first { it.text.startsWith(slots) }.performClick()
        CasinoTestSupport.idleUntil { shown() is AggregatorCategoryItemFragment && games().isNotEmpty() }
    }

    /**
     * Pops the casino's own back stack, not the activity's, and waits for the page so that
     * favouritesRow() reads fresh rows.
     */
    private fun back() {
        host.childFragmentManager.popBackStack()
        CasinoTestSupport.idleUntil { shown() is MyAggregatorFragment }
    }

    /**
     * Returns the text of the first page row that starts with the favourites label, or null when
     * the page has no such row.
     */
    private fun favouritesRow(): String? {
        val favourites = host.getString(R.string.favorites_name)
        return pageRows().map { it.text.toString() }.firstOrNull { it.startsWith(favourites) }
    }

    @Test
    fun aCategoryOfTheCasinoIsNarrowedByAProviderAndAFilterAndItsGamesGoInAndOutOfTheFavourites() {
        BackendServer.start()
        CasinoTestSupport.signIn(USER_ID)
        // OPEN_SCREEN asks the activity to start on the user's casino page. The wait below comes
        // before the cast on the next line, because the host is attached asynchronously.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        CasinoTestSupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        host = activity.supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment

        // the slots row opens its category, the popular slots of every provider
        openSlots()
        val category = shown() as AggregatorCategoryItemFragment
        // The title is filled in after the games may already be shown, so the test waits for it to
        // be non-empty before comparing.
        CasinoTestSupport.idleUntil { category.requireView().requireViewById<TextView>(R.id.category_item_title).text.isNotEmpty() }
        assertEquals("Popular", category.requireView().requireViewById<TextView>(R.id.category_item_title).text.toString())
        assertTrue(games().keys.containsAll(listOf("Golden Orchard", "Pharaoh's Lantern", "Fruit Parade", "Gold Rush Express")))
        // The full category has more than these four games, so the later count of exactly 4 shows
        // that the provider actually narrowed it.
        assertTrue(games().size > 4)

        // a provider chosen on the providers screen narrows the category to its games
        category.requireView().requireViewById<Button>(R.id.category_item_providers).performClick()
        // The providers list fills after the screen appears. The safe calls and the default of 0
        // keep the wait returning false, instead of throwing, while another fragment or no view is
        // present.
        CasinoTestSupport.idleUntil { (shown() as? AggregatorProvidersFragment)?.view?.findViewById<LinearLayout>(R.id.providers_list)?.childCount ?: 0 > 0 }
        val providers = children((shown() as AggregatorProvidersFragment).requireView().requireViewById<ViewGroup>(R.id.providers_list)).map { it as TextView }
        providers.first { it.text.startsWith("Northlight Studio") }.performClick()
        // Choosing a provider brings back the category screen. The wait on exactly 4 games holds
        // only once the narrowed list has replaced the full one.
        CasinoTestSupport.idleUntil { shown() is AggregatorCategoryItemFragment && games().size == 4 }
        // associate keeps the rows' order, so this checks the order of the games as well as which
        // games are shown.
        assertEquals(listOf("Golden Orchard", "Pharaoh's Lantern", "Fruit Parade", "Gold Rush Express"), games().keys.toList())

        // a filter applied on the filters screen narrows it further
        (shown() as AggregatorCategoryItemFragment).requireView().requireViewById<Button>(R.id.category_item_filters).performClick()
        CasinoTestSupport.idleUntil { (shown() as? AggregatorFiltersFragment)?.view?.findViewById<LinearLayout>(R.id.filters_list)?.childCount ?: 0 > 0 }
        val filters = (shown() as AggregatorFiltersFragment).requireView()
        // Ticking the box alone changes nothing. The apply button on the next line is what sends
        // the filter back to the category.
        children(filters.requireViewById<ViewGroup>(R.id.filters_list)).map { it as CheckBox }.first { it.text == "Bonus buy" }.performClick()
        filters.requireViewById<Button>(R.id.filters_apply).performClick()
        // The filter takes the four Northlight Studio games down to two.
        CasinoTestSupport.idleUntil { shown() is AggregatorCategoryItemFragment && games().size == 2 }
        assertEquals(listOf("Pharaoh's Lantern", "Gold Rush Express"), games().keys.toList())

        // a game added to the favourites is in the favourites row of the user's page
        val notFavourite = host.getString(R.string.aggregator_game_not_favorite)
        // The button's text shows whether the game is a favourite. The waits below compare against
        // the not-favourite label, so they need no fixed text for the favourite state.
        assertEquals(notFavourite, games().getValue("Gold Rush Express").text.toString())
        games().getValue("Gold Rush Express").performClick()
        CasinoTestSupport.idleUntil { games().getValue("Gold Rush Express").text != notFavourite }
        back()
        // The page's favourites row is read only after back(), so the wait covers the page
        // reloading its rows.
        CasinoTestSupport.idleUntil { favouritesRow()?.contains("Gold Rush Express") == true }
        assertTrue(favouritesRow().orEmpty().contains("Gold Rush Express"))

        // and removed, it is gone from it
        openSlots()
        assertEquals(listOf("Pharaoh's Lantern", "Gold Rush Express"), games().keys.toList())
        games().getValue("Gold Rush Express").performClick()
        CasinoTestSupport.idleUntil { games().getValue("Gold Rush Express").text == notFavourite }
        back()
        // "!= true" also holds when the page has no favourites row at all, since favouritesRow()
        // then returns null.
        CasinoTestSupport.idleUntil { favouritesRow()?.contains("Gold Rush Express") != true }
        assertFalse(favouritesRow().orEmpty().contains("Gold Rush Express"))
    }

    private companion object {
        const val USER_ID = 7214L
    }
}
