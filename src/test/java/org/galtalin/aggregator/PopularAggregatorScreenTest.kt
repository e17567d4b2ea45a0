/*
 * Drives the main page's popular casino section through Robolectric. openPopularPage starts the
 * back end, signs a user in, builds ApplicationActivity and waits for at least two rows of games.
 * The private finders then walk a fixed path: the activity's container fragment, MainFragment's
 * child PopularAggregatorFragment, its RecyclerView, the row views, and each row's header title
 * and games collection. They are recomputed on every call because views are rebound and fragments
 * change after clicks and back presses. One test checks the category chips, the row order and the
 * favourite checkbox against the Store's favourites; the other follows a row's All button and a
 * game card.
 */
package org.galtalin.aggregator

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleFragment
import org.galtalin.aggregator.impl.category.presentation.AggregatorCategoryItemFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.popular.classic.impl.presentation.views.CategoryCardCollection
import org.galtalin.aggregator.popular.classic.impl.presentation.views.PopularGamesCollection
import org.galtalin.aggregator.popular.classic.impl.presentation.views.PopularRowHeader
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.top.impl.presentation.TopFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class PopularAggregatorScreenTest {

    /**
     * Set only by openPopularPage, and every finder reads it, so openPopularPage must run first in
     * each test; a read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ApplicationActivity

    /**
     * Null until the activity has placed a fragment in R.id.container, which is why callers use
     * safe casts on it.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The main page's popular casino section, while the main page is shown. */
    private fun popular(): PopularAggregatorFragment? =
        (shown() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<PopularAggregatorFragment>()?.singleOrNull()

    /**
     * Null while the main page, the popular section or its view is missing; rows() turns that into
     * an empty list.
     */
    private fun list() = popular()?.view?.findViewById<RecyclerView>(R.id.popular_aggregator_list)

    /**
     * Only the RecyclerView's attached children are returned, so rows scrolled off or not yet laid
     * out are absent and these indexes are not adapter positions.
     */
    private fun rows(): List<View> = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /** The rows of games by their headers' titles, once their games are shown. */
    private fun gameRows(): Map<String, PopularGamesCollection> = rows().mapNotNull { row ->
        val header = row.findViewById<PopularRowHeader>(R.id.header) ?: return@mapNotNull null
        // requireViewById throws when a row has a header but no rvContent, so every row with a
        // header must carry one.
        val games = row.requireViewById<PopularGamesCollection>(R.id.rvContent)
        // Hidden headers and empty collections are dropped. toMap keeps the row order, which the
        // take(2) check relies on; a repeated title keeps its first position but holds the later
        // row's games.
        if (header.visibility != View.VISIBLE || games.childCount == 0) null else header.title.toString() to games
    }.toMap()

    /**
     * Reads each attached card's name label in child order; a card without popular_game_name
     * throws.
     */
    private fun names(games: ViewGroup) = (0 until games.childCount).map { games.getChildAt(it).requireViewById<TextView>(R.id.popular_game_name).text.toString() }

    /** Starts the program for the signed-in [userId]: the main page shows the casino's popular section under the sports one. */
    private fun openPopularPage(userId: Long) {
        BackendServer.start()
        signIn(userId)
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // Two rows is the least the first test asks for by title, and waiting for their games also
        // means those rows' headers are bound.
        CasinoTestSupport.idleUntil { gameRows().size >= 2 }
        // TopFragment is skipped, so the first remaining child of MainFragment must be the sports
        // section, putting the casino section after it. The hard cast fails if MainFragment is not
        // shown.
        assertTrue((shown() as MainFragment).childFragmentManager.fragments.filterNot { it is TopFragment }.first() is PopularSportsFragment)
    }

    /**
     * Game ids of every favourites object whose userId matches, in store order, or an empty list
     * when there are none.
     */
    private fun favorites(userId: Long) =
        Store.objects("casino", "favorites").filter { it["userId"].asLong == userId }.map { it["gameId"].asLong }

    @Test
    fun thePopularPageShowsTheCategoriesAndTheirGamesAndAGamesMarkAddsAndRemovesTheFavourite() {
        openPopularPage(USER)
        // The first attached row holds the category chips, and each chip is read as a TextView, so
        // a chip of another view type fails the cast.
        val chips = rows().first().requireViewById<CategoryCardCollection>(R.id.vCategoryCardCollection)
        assertEquals(listOf("Popular", "New", "Fruit"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        // the showcase categories under the app's titles, the others under the back end's
        assertEquals(listOf("Popular games", "New games"), gameRows().keys.take(2))

        // getValue throws if no shown row carries this title.
        val popular = gameRows().getValue("Popular games")
        val first = popular.getChildAt(0)
        val name = first.requireViewById<TextView>(R.id.popular_game_name).text.toString()
        // The card shows only a name, so the id comes from the first stored game with that name;
        // if two games shared a name, the first would be picked.
        val gameId = Store.objects("casino", "games").first { it["name"].asString == name }["id"].asLong
        first.requireViewById<CheckBox>(R.id.popular_game_favorite).performClick()
        // The wait needs both the stored favourite and a checked box on a card looked up again,
        // since the old card view may be rebound or replaced after the click.
        CasinoTestSupport.idleUntil { gameId in favorites(USER) && gameRows().getValue("Popular games").getChildAt(0).requireViewById<CheckBox>(R.id.popular_game_favorite).isChecked }
        assertTrue(gameId in favorites(USER))

        // The same first card, found afresh; a second click must remove the favourite.
        gameRows().getValue("Popular games").getChildAt(0).requireViewById<CheckBox>(R.id.popular_game_favorite).performClick()
        CasinoTestSupport.idleUntil { gameId !in favorites(USER) && !gameRows().getValue("Popular games").getChildAt(0).requireViewById<CheckBox>(R.id.popular_game_favorite).isChecked }
        assertFalse(gameId in favorites(USER))
        // The box is checked as well as the store, so a box left checked after the favourite is
        // gone still fails.
        assertFalse(gameRows().getValue("Popular games").getChildAt(0).requireViewById<CheckBox>(R.id.popular_game_favorite).isChecked)
    }

    @Test
    fun aRowsAllButtonOpensItsCategorysGamesAndAGameCardOpensTheGame() {
        openPopularPage(USER + 1)
        // The name is taken before navigating away, while the row is still on screen, so it can be
        // compared with the opened game later.
        val firstGame = names(gameRows().getValue("New games")).first()
        // The row is matched by its header title; findViewByText then needs a Button child of that
        // header whose text is exactly All.
        rows().first { it.findViewById<PopularRowHeader>(R.id.header)?.title == "New games" }
            .requireViewById<PopularRowHeader>(R.id.header).findViewByText("All").performClick()
        // Null until AggregatorHostFragment is in the container and has placed the category page
        // in its own aggregator_container.
        fun category() = (shown() as? AggregatorHostFragment)?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? AggregatorCategoryItemFragment
        // The fragment alone is not enough: the wait also needs its view and a title reading New.
        CasinoTestSupport.idleUntil { category()?.view?.findViewById<TextView>(R.id.category_item_title)?.text == "New" }
        assertEquals("New", category()!!.requireView().requireViewById<TextView>(R.id.category_item_title).text.toString())

        // Back must return to the main page with its popular section, and gameRows is then rebuilt
        // from the new views.
        activity.onBackPressedDispatcher.onBackPressed()
        CasinoTestSupport.idleUntil { popular() != null && gameRows().size >= 2 }
        // Clicks the first card of New games, the card whose name was saved as firstGame before
        // leaving the page.
        gameRows().getValue("New games").getChildAt(0).performClick()
        CasinoTestSupport.idleUntil { shown() is GameSingleFragment }
        assertTrue(shown() is GameSingleFragment)
        // The stored game whose id equals the fragment's gameId must carry the saved name, which
        // ties the opened game to the clicked card.
        assertEquals(firstGame, Store.objects("casino", "games").first { it["id"].asLong == (shown() as GameSingleFragment).gameId }["name"].asString)
        activity.finish()
    }

    /**
     * Searches direct children only, and first throws NoSuchElementException when no Button has
     * exactly this text.
     */
    private fun ViewGroup.findViewByText(text: String): Button =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<Button>().first { it.text == text }

    private companion object {
        /**
         * The user signed in by the first test; the second test signs in the next id.
         */
        const val USER = 7219L
    }
}
