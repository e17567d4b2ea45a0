/*
 * Follows a lottery from its promotions banner. The activity is built with the all-promotions
 * intent, user 3050 is signed in, and the intent from tapping the "Summer lottery" banner is
 * delivered through newIntent. The LevelsFragment then shows the title, per-level ticket counts
 * and winners. Tapping a level fills that fragment's level-tickets list, and the all-tickets link
 * replaces it with LevelTicketsFragment listing the user's tickets.
 */
package org.melvorix.promotions.news

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.level_tickets.LevelTicketsFragment
import org.melvorix.promotions.news.impl.presentation.levels.LevelsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** A lottery's banner in the promotions opens its levels and winners; a level lists its tickets, and the user's tickets open from there. */
@RunWith(RobolectricTestRunner::class)
class LotteryTicketsTest {

    /**
     * Each row is expected to be a TextView; any other child type fails the cast.
     */
    private fun LinearLayout.rows() = children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun theLotteryBannerOpensItsLevelsWinnersAndTheUsersTickets() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, allPromotions()).setup()
        signIn(3050)
        controller.newIntent(tapBanner(controller, "Summer lottery"))
        // Read on each call, since the container's fragment changes as screens open.
        val shown = { controller.get().supportFragmentManager.findFragmentById(R.id.container) }

        // takeIf returns null until the levels list has rows, so the wait ends on a filled
        // LevelsFragment, not just a created one.
        val levels = waitForValue("the levels") { (shown() as? LevelsFragment)?.view?.takeIf { it.requireViewById<LinearLayout>(R.id.lottery_levels).childCount > 0 } }
        assertEquals("Summer lottery", levels.requireViewById<TextView>(R.id.lottery_title).text.toString())
        // the ticket dated in the future is not counted
        assertEquals(listOf("Level 1: 1 tickets", "Level 2: 1 tickets"), levels.requireViewById<LinearLayout>(R.id.lottery_levels).rows())
        assertEquals(listOf("Ticket A-1002, level 2: 100 EUR"), levels.requireViewById<LinearLayout>(R.id.lottery_winners).rows())

        // Index 1 is the "Level 2" row; its tickets appear in the same view rather than on a new
        // screen.
        levels.requireViewById<LinearLayout>(R.id.lottery_levels).getChildAt(1).performClick()
        val levelTickets = levels.requireViewById<LinearLayout>(R.id.lottery_level_tickets)
        waitFor("the level's tickets") { levelTickets.childCount > 0 }
        assertEquals(listOf("Ticket F-3053, level 2"), levelTickets.rows())

        levels.requireViewById<TextView>(R.id.lottery_all_tickets).performClick()
        // The wait ends when the container holds LevelTicketsFragment with a non-empty list; the
        // ?. chain gives null for any other screen.
        val tickets = waitForValue("the tickets") {
            (shown() as? LevelTicketsFragment)?.view?.requireViewById<LinearLayout>(R.id.level_tickets_list)?.takeIf { it.childCount > 0 }
        }
        // the other lottery's ticket is not listed; the newest first
        assertEquals(listOf("Ticket F-3053, level 2", "Ticket F-3051, level 1"), tickets.rows())
    }
}
