/*
 * Opens the activity with an intent extra that routes straight to the private messages screen for
 * a signed-in user, then checks the rendered rows against the Store. The local helpers read the
 * screen's views fresh on every call, so each wait sees rows rebuilt after a tap. The test checks
 * the first list and unread count, taps an unread row so it becomes read, then deletes a row and
 * checks both the screen and the user's message records. The back end is started and the user
 * signed in before the activity is built, so the screen loads this user's messages.
 */
package org.melvorix.messages

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.messages.presentation.PrivateMessagesFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** The private messages link opens a signed-in user's messages with their unread count; a tapped unread one is read, a deleted one is gone. */
@RunWith(RobolectricTestRunner::class)
class PrivateMessagesScreenTest {
    /**
     * A getter, so it returns the application Robolectric created for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theLinkListsTheUsersMessagesATappedUnreadOneDropsTheCountAndADeletedOneIsGone() {
        BackendServer.start()
        signIn(USER_ID)
        // The OPEN_SCREEN extra tells ApplicationActivity which screen to show first; here it is
        // the private messages screen.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PRIVATE_MESSAGES)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // Polls until the container holds a PrivateMessagesFragment and returns it; while some
        // other fragment or none is shown, the safe cast gives null and polling goes on.
        val screen = waitForValue("the messages screen") {
            controller.get().supportFragmentManager.findFragmentById(R.id.container) as? PrivateMessagesFragment
        }
        val view = screen.requireView()
        fun unread() = view.requireViewById<TextView>(R.id.private_messages_unread).text.toString()
        fun rows(): List<LinearLayout> = view.requireViewById<LinearLayout>(R.id.private_messages_list)
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) as LinearLayout } }
        fun texts() = rows().map { (it.getChildAt(0) as TextView).text.toString() }

        // The user starts with three messages, two of them unread; an unread row's text begins
        // with "New · ".
        waitFor("the messages") { rows().size == 3 && unread() == "Unread messages: 2" }
        assertEquals(
            listOf("New · Security: Bind a phone to your account.", "New · Bonus: A free bet waits for you.", "Welcome: Your account is open."),
            texts(),
        )

        // Tapping the text of the second row, the unread Bonus message, marks it read.
        rows()[1].getChildAt(0).performClick()
        // Once read, the row loses its "New · " prefix and the count falls from 2 to 1.
        waitFor("the count dropped") { unread() == "Unread messages: 1" && texts()[1] == "Bonus: A free bet waits for you." }
        // The read flag is saved in the Store on record m2, not only on screen.
        assertEquals(true, Store.objects("user", "messages").single { it["userId"].asLong == USER_ID && it["id"].asString == "m2" }["read"].asBoolean)

        // The first row is the Security message, still unread, so deleting it also takes the count
        // from 1 to 0.
        val delete = rows()[0].getChildAt(1) as Button
        assertEquals("Delete", delete.text.toString())
        delete.performClick()
        waitFor("the deleted row gone") { texts() == listOf("Bonus: A free bet waits for you.", "Welcome: Your account is open.") && unread() == "Unread messages: 0" }
        // Only m1 and m2 are left for this user in the Store, so the deleted row's record is gone
        // too.
        assertEquals(listOf("m1", "m2"), Store.objects("user", "messages").filter { it["userId"].asLong == USER_ID }.map { it["id"].asString })
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7300L
    }
}
