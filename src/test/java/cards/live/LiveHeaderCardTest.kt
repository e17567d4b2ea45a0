/*
 * Opens game 9001 from the popular feed on the main page and reads its Compose header through the
 * semantics tree. openGame starts BackendServer, sets the game's start in the shared Store, builds
 * the activity, waits for the feed row, taps it and waits for the game screen to show its teams.
 * The line test keeps the start openGame sets. The live test moves the start into the past and
 * waits for the score before reading the header. closeActivity restores the start so Store's game
 * data is the same for the next test.
 */
package cards.live

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration
import testing.waitForValue

/** A game is headed on its screen by its two-team card: a line game by the line card, a live game by the live card with its score. */
@RunWith(RobolectricTestRunner::class)
class LiveHeaderCardTest {
    /**
     * Nullable so closeActivity can run even when the activity was never built.
     */
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        // Resets game 9001 to the start openGame uses, undoing the live test's change to the
        // shared Store.
        setStart(4102444800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setStart(start: Long) {
        // Edits the stored JSON in place; first() throws if no game 9001 is present.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == 9001L }.addProperty("start", start)
    }

    /**
     * Polls every 20 ms for up to the given seconds (10 by default) until find returns non-null,
     * and returns that value.
     */
    private fun <T : Any> waitFor(what: String, seconds: Int = 10, find: () -> T?): T = waitForValue(what, seconds, Duration.ofMillis(20), find)

    /** The texts that the card's composition shows. */
    private fun ComposeView.texts(): List<String> {
        // The composition lives in a child view implementing ViewRootForTest; before it exists, no
        // texts are returned.
        val root = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ViewRootForTest>().firstOrNull() ?: return emptyList()
        // Pre-order walk, parent before children, so texts come out in tree order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The unmerged tree keeps each Text node's strings separate rather than merged into its
        // parent.
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Opens the popular feed's game 9001 from the launcher's main page; its screen, once it shows the teams. */
    private fun openGame(): EvdeDexFragment {
        BackendServer.start()
        setStart(4102444800)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        // Waits until the main page holds exactly one popular feed whose game list contains the
        // row with this text.
        val row = waitFor("the popular feed's game") {
            val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
            val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
            val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
            games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }
        }
        row.performClick()
        // Waits until the game screen fills its teams text, so the header's data has loaded.
        val game = waitFor("the game") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view?.findViewById<TextView>(R.id.game_teams)?.text?.isNotEmpty() == true }
        }
        return game
    }

    /** A game not yet started is headed by the two-team line card: its start, and the teams either side of "vs". */
    @Test
    fun aLineGameIsHeadedByItsLineCardWithItsStartAndTheTeamsAroundVs() {
        val game = openGame()
        val header = game.requireView().requireViewById<ComposeView>(R.id.game_header)
        val start = game.requireView().requireViewById<TextView>(R.id.game_period).text.toString()
        // The line card is recognised by its "vs" text.
        val texts = waitFor("the line card") { header.texts().takeIf { "vs" in it } }
        val card = listOf(start, "Harbor City", "vs", "Lakeside Rovers")
        // filter keeps tree order, so equality checks both that each text is present and the
        // order: start, home team, "vs", away team.
        assertEquals(card, texts.filter { it in card })
        assertTrue(texts.toString(), texts.any { it.startsWith("Starts in") }) // the timer's badge under the score
    }

    @Test
    fun aLiveGameIsHeadedByItsLiveCardWithTeamsAndScore() {
        val game = openGame()
        val activity = controller!!.get()
        val header = game.requireView().requireViewById<ComposeView>(R.id.game_header)
        val score = game.requireView().requireViewById<TextView>(R.id.game_score)

        // A start five seconds ago, in epoch seconds, makes the game live.
        setStart(System.currentTimeMillis() / 1000 - 5)
        // Allows 25 seconds for the screen to switch to live and show the score "1 : 0".
        waitFor("the live game", seconds = 25) { score.takeIf { it.text.toString() == "1 : 0" } }
        val texts = try {
            waitFor("the live card") { header.texts().takeIf { "Harbor City" in it && "Lakeside Rovers" in it && "1 : 0" in it } }
        } catch (e: IllegalStateException) {
            throw AssertionError("header ${header.width}x${header.height} attached=${header.isAttachedToWindow} children=${header.childCount} " +
                "texts=${header.texts()} state=${activity.lifecycle.currentState} pending=${(header.getChildAt(0) as? ViewRootForTest)?.hasPendingMeasureOrLayout} " +
                "recomposers=${androidx.compose.runtime.Recomposer.runningRecomposers.value.size} " +
                "", e)
        }
        // The home team must come before the away team in the live card.
        assertTrue(texts.toString(), texts.indexOf("Harbor City") < texts.indexOf("Lakeside Rovers"))
    }
}
