/*
 * Opens the LoL tournament page with a THE_INTERNATIONAL link and a championship id, then reads
 * the page as the visible texts of its list. open keeps the controller so @After can close it.
 * rows forces a measure and layout of the RecyclerView before reading, and texts walks the view
 * tree depth-first. One test checks the sections and expands the prize list, and the other checks
 * the empty state of a tournament without facts.
 */
package org.melvorix.cyber.section.mainchamp

import android.content.Intent
import android.os.Looper
import com.melvorix.onexuser.data.user.model.ScreenType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import testing.waitFor

/** The LoL tournament page, opened by its tournament link from the launcher. */
@RunWith(RobolectricTestRunner::class)
class LolTournamentScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Null until open runs. JUnit makes a new instance for each test, so it only ever holds that
     * test's activity.
     */
    private var controller: ActivityController<ApplicationActivity>? = null

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun closeActivity() {
        // Closes the activity only if the test built one.
        controller?.close()
    }

    private fun open(champId: Long): LolTournamentFragment {
        val intent = Intent(app, ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.THE_INTERNATIONAL).putExtra("PARAM_ID", champId)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also { controller = it }.get()
        lateinit var fragment: LolTournamentFragment
        // fragment is assigned inside the check. Once the wait finishes, it is set before the
        // return below.
        waitFor("the page") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? LolTournamentFragment)?.takeIf { it.view != null }
                ?.also { fragment = it } != null
        }
        return fragment
    }

    /** The texts shown, in the view tree's order. */
    private fun View.texts(): List<String> = when {
        // A hidden view is skipped together with its whole subtree. A TextView, including
        // subclasses such as Button, gives its text, and any other leaf view gives nothing.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun LolTournamentFragment.rows(): List<String> {
        // The page's RecyclerView is expected to be the first child of the fragment's root view.
        val list = requireView().let { it as ViewGroup }.getChildAt(0) as RecyclerView
        // Measures 1080 px wide exactly and up to 20 000 px tall, then lays out at the measured
        // height. The list therefore binds every row that fits in that height, not just one
        // screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.texts()
    }

    @Test
    fun aStartedTournamentShowsItsSectionsAndItsPrizesOpenOnATap() {
        val page = open(2301)
        // The wait ends once the tournament name is the first visible row.
        waitFor("the tournament's rows") { page.rows().firstOrNull() == "Northern Rift Masters" }

        val rows = page.rows()
        // The first 17 rows are compared in order. Each top team is followed by a "Players" row,
        // and the prize list stops at third place before its "Show all".
        assertEquals(listOf("Northern Rift Masters", "Oslo, 10.03 - 24.03", "Top teams", "Frost Wolves", "Players", "Iron Tide", "Players",
            "Pale Comets", "Players", "Prize distribution", "1. Frost Wolves: 50 000", "2. Iron Tide: 25 000", "3. Pale Comets: 12 000",
            "Show all", "Group stage", "Show all", "About the tournament"), rows.take(17))
        // Later rows are checked only for presence, not for position.
        assertTrue(rows.containsAll(listOf("[Format]", "Venue", "Groups: single round robin", "Tournament statistics", "Stream")))

        // the prizes' "show all" opens the fourth place
        val list = page.requireView().let { it as ViewGroup }.getChildAt(0) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().first { it.text == "Show all" }.performClick()
        // After the tap, the prize list shows fourth place as well.
        waitFor("all the prizes") { "4. Storm Lynx: 6 000" in page.rows() }
    }

    @Test
    fun aTournamentWithoutFactsShowsTheEmptyState() {
        val page = open(2302)
        // Texts are read from the fragment's whole root view, not through rows and its
        // RecyclerView.
        waitFor("the empty state") { "There are no events at the moment" in page.requireView().texts() }
        assertTrue("Refresh" in page.requireView().texts())
    }
}
