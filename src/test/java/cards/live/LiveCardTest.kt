package cards.live

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The game screen of a live game is headed by the live two-team card: both teams, the score and the period. */
@RunWith(RobolectricTestRunner::class)
class LiveCardTest {
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        controller?.close()
    }

    private fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        error("Timed out waiting for $what")
    }

    private fun setStart(gameId: Long, start: Long) {
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", start)
    }

    /** The texts of the game screen's header card, in layout order. */
    private fun EvdeDexFragment.headerTexts(): List<String> {
        val root = requireView().requireViewById<ComposeView>(R.id.game_header).getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    @Test
    fun aGameThatGoesLiveIsHeadedByTheLiveCard() {
        BackendServer.start()
        setStart(9001, 4102444800)
        try {
            val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
            lateinit var row: TextView
            waitFor("the popular feed's game") {
                val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
                val feed = page?.childFragmentManager?.fragments?.singleOrNull() as? PopularSportsFragment
                val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
                games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                    ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }?.also { row = it } != null
            }
            row.performClick()
            lateinit var game: EvdeDexFragment
            waitFor("the game") {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)?.takeIf { it.view != null }
                    ?.also { game = it } != null
            }
            setStart(9001, System.currentTimeMillis() / 1000 - 5)
            waitFor("the live card", seconds = 25) { game.headerTexts().containsAll(listOf("Harbor City", "1 : 0", "Lakeside Rovers")) }
            val texts = game.headerTexts()
            // the period heads the card, the teams flank the score
            assertTrue(texts.toString(), texts.first().startsWith("1st half"))
            assertTrue(texts.toString(), texts.indexOf("Harbor City") < texts.indexOf("1 : 0") && texts.indexOf("1 : 0") < texts.indexOf("Lakeside Rovers"))
        } finally {
            setStart(9001, 4102444800)
        }
    }
}
