/*
 * Shows that when the games back end refuses a more-or-less round, the screen displays the refusal
 * text the back end sent. The test opens the game through a deep link and waits until the view
 * model holds a table. It then sets the user's balance to zero in the Store behind the screen, so
 * a stake equal to the balance the screen still holds goes to the back end and is refused there.
 * The whole window's text is searched first, then the result view is checked for the same words.
 */
package org.melvorix.more_less

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.gameLink
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class GamesServerRefusalTest {

    @Test
    fun aRoundThatTheGamesBackEndRefusesShowsTheBackEndsOwnReason() {
        BackendServer.start()
        signIn(USER_ID)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, gameLink(OneXGamesType.MORE_LESS)).setup().get()
        // The fragment counts as ready only once its view model's state holds a table; until then
        // takeIf gives null and polling continues.
        val game = waitForValue("the game") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? MoreLessFragment)?.takeIf { it.viewModel.getState().value.table != null }
        }
        val table = game.viewModel.getState().value.table!!
        // Picks the first choice whose coefficient is above zero, so the round asks for an outcome
        // the table offers.
        val choice = MoreLessChoice.entries.first { table.coefficients.getValue(it) > 0.0 }
        // the balance is spent elsewhere after the screen read it: the back end refuses the round
        Store.user(USER_ID)!!.addProperty("balance", 0.0)

        val view = game.requireView()
        // The stake equals the balance the screen read, which the Store no longer backs.
        view.requireViewById<EditText>(R.id.more_less_stake).setText(table.balance.toString())
        // MORE presses the more button; any other choice presses the less button.
        view.requireViewById<Button>(if (choice == MoreLessChoice.MORE) R.id.more_less_more else R.id.more_less_less).performClick()
        // The refusal may appear in any view, so the wait searches every text in the activity's
        // window.
        waitFor("the refusal") { "Insufficient funds" in texts(activity.window.decorView) }

        // The reason is then found in the game's own result view.
        assertEquals("Insufficient funds", view.requireViewById<TextView>(R.id.more_less_result).text.toString())
    }

    /**
     * Walks the view tree depth-first and collects each TextView's text; buttons and edit fields
     * are TextViews, so their text is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val USER_ID = 4722L
    }
}
