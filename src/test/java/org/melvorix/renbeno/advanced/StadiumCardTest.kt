/*
 * Checks how the game screen renders its stadium card, using a Robolectric activity against the
 * test back end. openGame starts the back end and sets the game's start field. It then routes to
 * the game screen and waits until the fragment has a view and loaded details. Each test then reads
 * the game_stadium TextView. One test checks the text, its single underlined part and the view
 * intent a tap starts; the other checks that the card is hidden for a game without stadium data.
 */
package org.melvorix.renbeno.advanced

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.waitFor

/** The game screen's stadium card (job A3): the back end's stadium text with its web address as a link that opens the browser. */
@RunWith(RobolectricTestRunner::class)
class StadiumCardTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private fun openGame(gameId: Long, sportId: Long): EvdeDexFragment {
        BackendServer.start()
        // Edits the stored game before any screen loads it; first throws NoSuchElementException if
        // no stored game has this id.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", 4102444800)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(RenbeNoGameComponent.from(app).gameScreen(RenbeNoAdvancedScreenParams(gameId, sportId, gameId, false)))
        lateinit var fragment: EvdeDexFragment
        // Captures the fragment inside the predicate and only once its details are non-null, so
        // the tests never read the card before the details arrive.
        waitFor("the game") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view != null && it.graph.repository.details.value != null }
                ?.also { fragment = it } != null
        }
        // Runs main-looper work posted after the details arrived, so the card's text and
        // visibility are bound before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theStadiumCardLinksItsWebAddressAndATapOpensIt() {
        val stadium = openGame(9001, 1).requireView().requireViewById<TextView>(R.id.game_stadium)

        // The cast throws ClassCastException if the card holds plain text, so it also checks that
        // the text carries spans.
        val text = stadium.text as Spanned
        assertEquals(View.VISIBLE, stadium.visibility)
        assertEquals("Harbor Park, 21 500 seats. Tickets at harborcity.example.com/tickets and the club shop.", text.toString())
        assertEquals(listOf("harborcity.example.com/tickets"),
            text.getSpans(0, text.length, UnderlineSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        stadium.performClick()
        // The shadow application records the activity the tap started; the shown text has no
        // scheme, but the intent's data must carry https.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://harborcity.example.com/tickets", opened.dataString)
    }

    @Test
    fun aGameWithoutStadiumInfoHasNoStadiumCard() {
        val game = openGame(9002, 4)

        // Game 9002 has no stadium info, so the card exists in the layout but is hidden, not
        // merely empty.
        assertEquals(View.GONE, game.requireView().requireViewById<TextView>(R.id.game_stadium).visibility)
    }
}
