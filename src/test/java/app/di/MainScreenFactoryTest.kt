/*
 * Robolectric tests of the main screen's sections, each built from the remote config. mainPage()
 * starts the fake back end, sets up the activity and returns the MainFragment in its container.
 * The first test waits for the sports section to hold games and checks the section order and the
 * first game row. The second stores a config that turns betting off, after the start has loaded
 * the back end's config. The third replaces the back end config's popular tabs and restores them
 * in a finally block so that later tests see the original.
 */
package app.di

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.google.gson.JsonArray
import config.ConfigRepository
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorFragment
import org.melvorix.feed.popular.presentation.sports.GamesState
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.top.impl.presentation.TopFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/** The main screen's page is built by the main screen factory of the app graph, with the sections of the remote config's popular tabs that its switches turn on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenFactoryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The cast throws if the container holds anything but the main page once the looper is idle.
     */
    private fun mainPage(): MainFragment {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as MainFragment
    }

    @Test
    fun theMainScreenShowsThePopularSportsFeedFromTheBackEnd() {
        val page = mainPage()
        lateinit var feed: PopularSportsFragment
        // The wait ends only when the second child fragment is the sports section, with a view and
        // with games in the Content state. It also keeps that fragment in feed for the checks
        // below.
        waitFor("the sports section's games") {
            (page.childFragmentManager.fragments.getOrNull(1) as? PopularSportsFragment)
                ?.takeIf { it.view != null && it.viewModel.uiState.value.games is GamesState.Content }
                ?.also { feed = it } != null
        }
        // A further idle lets the other sections attach before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // the top games first (the config's popular tabs begin with "top"), the sports section, then the casino's popular games
        assertEquals(3, page.requireView().requireViewById<LinearLayout>(R.id.main_sections).childCount)
        // The child fragments must appear in this order, matching the three views in the sections
        // container.
        assertEquals(listOf(TopFragment::class.java, PopularSportsFragment::class.java, PopularAggregatorFragment::class.java),
            page.childFragmentManager.fragments.map { it.javaClass })
        val games = feed.requireView().requireViewById<LinearLayout>(R.id.popular_sports_games)
        // The first child of the games list is the first game's row, naming its championship and
        // both teams.
        assertEquals(
            "Premier League: Eastfield Athletic – Westgate Town",
            (games.getChildAt(0) as TextView).text.toString(),
        )
    }

    @Test
    fun whileTheRemoteConfigTurnsBettingOffTheMainScreenShowsNoSportsFeed() {
        // the app's start loads the back end's config: the test's own config is stored after it
        kotlinx.coroutines.runBlocking { (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        // commit writes synchronously, so the page built next reads betting as disabled.
        app.getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"isBettingDisabled":true}""").commit()

        val page = mainPage()

        waitFor("the page's sections") { page.childFragmentManager.fragments.isNotEmpty() }
        // With betting off, only the casino's popular section is left.
        assertEquals(listOf(PopularAggregatorFragment::class.java), page.childFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun thePageShowsNoCasinoSectionWhileTheRemoteConfigsPopularTabsHaveNone() {
        BackendServer.start()
        // The back end's config object is changed in place, so its tabs are saved first to be put
        // back in the finally block.
        val config = Store.data("core").getAsJsonObject("config")
        val tabs = config.getAsJsonArray("popularTabsNew")
        // the back end's popular tabs without the casino and virtual ones
        config.add("popularTabsNew", JsonArray().apply { add("top"); add("sport"); add("esports") })
        try {
            val page = mainPage()
            waitFor("the page's sections") { page.childFragmentManager.fragments.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            // Without casino tabs the page holds only the top and sports sections.
            assertEquals(listOf(TopFragment::class.java, PopularSportsFragment::class.java), page.childFragmentManager.fragments.map { it.javaClass })
        } finally {
            config.add("popularTabsNew", tabs)
        }
    }
}
