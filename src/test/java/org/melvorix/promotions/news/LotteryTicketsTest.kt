package org.melvorix.promotions.news

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** The lottery screen, opened through the app's screens from the start, lists the user's tickets. */
@RunWith(RobolectricTestRunner::class)
class LotteryTicketsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val component get() = app.applicationComponent as AppComponentImpl

    @Test
    fun theLotteryScreenListsTheUsersTicketsIssuedSoFarNewestFirst() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        signIn(USER_ID)

        app.getRouter().navigateTo(component.appScreensProvider().lotteryScreen(LOTTERY_ID, "Summer lottery"))
        val fragment = waitForValue("the screen") { activity.supportFragmentManager.findFragmentById(R.id.container) as? LevelTicketsFragment }
        val view = fragment.requireView()
        val list = view.requireViewById<LinearLayout>(R.id.level_tickets_list)
        waitFor("the tickets") { list.childCount > 0 }

        // the ticket dated in the future and the other lottery's ticket are not listed
        assertEquals("Summer lottery", view.requireViewById<TextView>(R.id.level_tickets_title).text.toString())
        assertEquals(
            listOf("Ticket F-3053, level 2", "Ticket F-3051, level 1"),
            list.children.map { (it as TextView).text.toString() }.toList(),
        )
    }

    private companion object {
        const val USER_ID = 3050L
        const val LOTTERY_ID = 7
    }
}
