/*
 * Opens the casino's gifts screens through the app's activity and checks what they list. It uses
 * the testing helpers signIn, waitFor and waitForValue directly. openGifts returns only once the
 * gifts fragment in the casino host shows at least one line. lines flattens that list into
 * strings, so each test compares it with a list built from the same string resources. The third
 * test also clicks buttons in a bonus's row and checks the statuses kept by the back end's Store.
 * Every test destroys its activity controller at the end.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.promo.presentation.AggregatorGiftsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class AggregatorGiftsScreenTest {

    /**
     * A getter, so each use reads the application Robolectric has set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the gifts link [screen] for the signed-in [userId]; the activity and the page once its gifts are shown. */
    private fun openGifts(userId: Long, screen: ScreenType): Pair<ActivityController<ApplicationActivity>, View> {
        BackendServer.start()
        signIn(userId)
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", screen)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // The chain of "as?" and "?." gives null until the host, the gifts fragment, its view and
        // a non-empty list all exist, and waitForValue keeps polling while it is null.
        val page = waitForValue("the gifts") {
            ((controller.get().supportFragmentManager.findFragmentById(R.id.container) as? AggregatorHostFragment)
                ?.childFragmentManager?.findFragmentById(R.id.aggregator_container) as? AggregatorGiftsFragment)
                ?.view?.takeIf { lines(it).isNotEmpty() }
        }
        // The controller is returned so the test can destroy the activity when it is done.
        return controller to page
    }

    /** The page's lines: a title per kind, then each gift's line. */
    private fun lines(page: View): List<String> = page.requireViewById<LinearLayout>(R.id.aggregator_gifts_list).children
        .map { ((it as? LinearLayout)?.getChildAt(0) ?: it) as TextView }.map { it.text.toString() }.toList()

    /**
     * requireViewById throws if the page has no view with that id, so a missing field fails the
     * test at once.
     */
    private fun text(page: View, id: Int) = page.requireViewById<TextView>(id).text.toString()

    /**
     * Builds an expected line from the screen's own format resource. For example, line("Welcome
     * bonus", 50.0, "ACTIVE") fills the title, amount and status placeholders in that order.
     */
    private fun line(title: String, amount: Double, status: String) = app.getString(R.string.aggregator_gift_line, title, amount, status)

    @Test
    fun theGiftsLinkShowsTheUsersBonusesAndFreeSpinsAndHowManyOfEach() {
        val (controller, page) = openGifts(7520L, ScreenType.AGGREGATOR_GIFTS)
        // Each kind's title comes before its own gifts, and the gifts keep the order in which the
        // screen lists them.
        assertEquals(
            listOf(
                app.getString(R.string.aggregator_gifts_bonuses),
                line("Welcome bonus", 50.0, "ACTIVE"),
                line("Weekend reload", 20.0, "AVAILABLE"),
                app.getString(R.string.aggregator_gifts_free_spins),
                line("25 free spins", 25.0, "ACTIVE"),
                line("10 free spins", 10.0, "AWAITING"),
            ),
            lines(page),
        )
        assertEquals("Bonuses: 2, free spins: 2", text(page, R.id.aggregator_gifts_counts))
        // The activity is taken down through pause, stop and destroy in lifecycle order.
        controller.pause().stop().destroy()
    }

    @Test
    fun theFreeSpinsLinkShowsTheFreeSpinsAlone() {
        val (controller, page) = openGifts(7521L, ScreenType.AGGREGATOR_GIFTS_FS)
        // Only the free spins title and its single line are expected; no bonuses title appears.
        assertEquals(listOf(app.getString(R.string.aggregator_gifts_free_spins), line("50 free spins", 50.0, "ACTIVE")), lines(page))
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "h800dp") // the games listed below the bonuses fit on the screen
    fun aBonusTakenBecomesTheActiveOneOneTurnedDownCantBeTakenAndABonusListsItsGamesAndTheirProviders() {
        val (controller, page) = openGifts(USER_ID, ScreenType.AGGREGATOR_GIFTS)
        // The row is found by its tag, the bonus id as an Int. The click goes to the first button
        // whose text is the action's label. The "!!" fails the test if no row has that tag.
        fun tap(bonusId: Int, action: Int) = page.findViewWithTag<LinearLayout>(bonusId)!!.children.filterIsInstance<Button>()
            .first { it.text == app.getString(action) }.performClick()
        // Reads the status held by the back end's Store for that gift id. first throws if the id
        // is absent.
        fun status(bonusId: Int) = Store.objects("promo", "gifts").first { it["id"].asInt == bonusId }["status"].asString
        assertEquals("Bonuses: 3, free spins: 0", text(page, R.id.aggregator_gifts_counts))

        tap(172, R.string.aggregator_gift_activate)
        waitFor("the bonus taken") { line("Bonus 172", 10.0, "ACTIVE") in lines(page) }
        // After 172 is taken, the Store holds 171 as AWAITING and 172 as ACTIVE.
        assertEquals(listOf("AWAITING", "ACTIVE"), listOf(status(171), status(172)))

        tap(173, R.string.aggregator_gift_refuse)
        waitFor("the bonus turned down") { line("Bonus 173", 10.0, "REFUSED") in lines(page) }
        // the back end won't let a bonus turned down be taken: its refusal is shown
        tap(173, R.string.aggregator_gift_activate)
        // The back end's refusal message is what the screen shows, compared here as a literal.
        waitFor("the refusal") { text(page, R.id.aggregator_gifts_message) == "The bonus was turned down" }
        assertEquals("REFUSED", status(173))

        tap(172, R.string.aggregator_gift_games)
        val games = page.requireViewById<RecyclerView>(R.id.aggregator_gift_games)
        // Polls every 20 ms. takeIf returns null until the list has attached exactly four rows.
        val names = waitForValue("the bonus's games", step = Duration.ofMillis(20)) {
            games.children.map { (it as TextView).text.toString() }.toList().takeIf { it.size == 4 }
        }
        // The bonus's two games are listed first, then the two providers.
        assertEquals(listOf("Golden Orchard", "Cherry Storm", "Northlight Studio", "Redstone Play"), names)
        controller.pause().stop().destroy()
    }

    private companion object {
        /** This test's own user, with its three bonuses of the data set (promo.json): the first played with. */
        const val USER_ID = 7218L
    }
}
