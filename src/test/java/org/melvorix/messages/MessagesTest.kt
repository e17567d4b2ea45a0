/*
 * Checks the messages repository of the app's user component against the local BackendServer for
 * one signed-in user. Setup starts the back end, builds the activity so the component graph
 * exists, then signs in; each test then calls the repository directly inside runBlocking. The
 * tests show that reading a message lowers the unread count, that the list comes newest first and
 * loses a deleted message, and that fetching pop-ups keeps the first one as the last pop-up.
 */
package org.melvorix.messages

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    /**
     * Assigned in start once the activity has been built, so every test reads the component of a
     * fully set-up app.
     */
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // The activity must be set up before this line, since the user component is read from the
        // application component built by then.
        user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
    }

    @Test
    fun aMessageReadDropsTheUnreadCount() = runBlocking {
        val messages = user.messagesRepository
        val before = messages.getUnreadMessagesCount(0.0)
        // Takes the first unread message in the listed order; the test needs the user to have at
        // least one, or first throws.
        val unread = messages.getMessages(0.0).first { !it.read }

        assertTrue(messages.readMessages(listOf(unread.id)))
        val after = messages.getUnreadMessagesCount(0.0)

        // Reading one message lowers the count by exactly one, and the unread-count flow emits the
        // same value the direct query returns.
        assertEquals(before - 1, after)
        assertEquals(after, messages.getUnreadMessagesFlow().first())
        assertTrue(messages.getMessages(0.0).first { it.id == unread.id }.read)
    }

    @Test
    fun messagesComeNewestFirstAndADeletedOneIsGone() = runBlocking {
        val messages = user.messagesRepository
        val listed = messages.getMessages(0.0)
        // Sorting the list by date, newest first, must leave it unchanged, so the repository
        // already returns it in that order.
        assertEquals(listed.sortedByDescending { it.date }, listed)

        // Deletes the oldest message, the last one in the newest-first list, and expects true.
        assertTrue(messages.deleteMessages(listOf(listed.last().id)))

        assertFalse(messages.getMessages(0.0).any { it.id == listed.last().id })
        // An id with no matching message makes deleteMessages return false rather than throw.
        assertFalse(messages.deleteMessages(listOf("no-such-message")))
    }

    @Test
    fun theFirstPopUpIsKeptAsTheLastOne() = runBlocking {
        // The authorization header is "Bearer " followed by the session's current access token.
        val auth = "Bearer " + user.session.accessToken()

        val popUps = user.messagesRepository.getPopUps(auth, 0.0, 1)

        // The repository keeps the first pop-up it fetched as the one getLastPopUp returns.
        assertEquals(popUps.first(), user.messagesRepository.getLastPopUp())
    }

    private companion object {
        const val USER_ID = 7128L
    }
}
