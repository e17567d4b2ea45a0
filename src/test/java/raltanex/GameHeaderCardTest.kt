package raltanex

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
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

/** The game screen heads a line game with the two-team card (J27): its teams and score as the back end has them. */
@RunWith(RobolectricTestRunner::class)
class GameHeaderCardTest {
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        controller?.close()
    }

    private fun <T : Any> waitFor(what: String, find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(20)
        }
        error("Timed out waiting for $what")
    }

    /** The texts that the card's composition shows. */
    private fun ComposeView.texts(): List<String> {
        val root = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ViewRootForTest>().firstOrNull() ?: return emptyList()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun aLineGameIsHeadedByItsTwoTeamCard() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        val row = waitFor("the popular feed's game") {
            val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
            val feed = page?.childFragmentManager?.fragments?.singleOrNull() as? PopularSportsFragment
            val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
            games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
                ?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }
        }
        row.performClick()
        val game = waitFor("the game") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view?.findViewById<TextView>(R.id.game_teams)?.text?.isNotEmpty() == true }
        }
        val header = game.requireView().requireViewById<ComposeView>(R.id.game_header)
        val score = game.requireView().requireViewById<TextView>(R.id.game_score).text.toString()

        val texts = waitFor("the card's teams") { header.texts().takeIf { "Harbor City" in it && "Lakeside Rovers" in it } }
        assertTrue(texts.toString(), score in texts)
    }
}
