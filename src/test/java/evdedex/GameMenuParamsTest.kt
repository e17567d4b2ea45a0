package evdedex

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexAction
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexSideEffect
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitForValue

/** The game screen's state gives its action menu what the back end says of the opened game. */
@RunWith(RobolectricTestRunner::class)
class GameMenuParamsTest {
    private var controller: ActivityController<ApplicationActivity>? = null

    /** Compose's frames still due run before the activity closes: one left pending would hold back every later test's frames. */
    @After
    fun closeActivity() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        controller?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }


    @Test
    fun theMenuOfAnOpenedGameCarriesItsIdsSportAndWhatItOffers() {
        BackendServer.start()
        // a line game: its start (the stand-in's) still to come, whatever an earlier test moved it to
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == 9001L }.addProperty("start", 4102444800)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        val row = waitForValue("the popular feed's game") {
            val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
            val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
            val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
            games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }
        }
        row.performClick()
        val game = waitForValue("the game's details") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view?.findViewById<TextView>(R.id.game_teams)?.text?.isNotEmpty() == true }
        }

        game.viewModel.handleAction(EvdeDexAction.ShareClick)
        val menu = runBlocking { withTimeout(5_000) { game.viewModel.events.first { it is EvdeDexSideEffect.ShowMenuDialog } } }
        val params = (menu as EvdeDexSideEffect.ShowMenuDialog).params

        // the stand-in's game 9001: statistic 7001, const id 7001, football, a line game with statistics
        assertEquals(
            listOf(9001L, "7001", 7001L, false, 1L, true),
            listOf(params.gameId, params.statGameId, params.constId, params.live, params.sportId, params.statisticAvailable),
        )
    }
}
