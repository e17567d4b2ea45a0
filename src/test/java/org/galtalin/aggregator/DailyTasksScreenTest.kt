/*
 * Opens the app's activity on a screen through the OPEN_SCREEN extra, with the back end started.
 * It then waits for the daily tasks' fragment to fill its lists or show its message. Each list is
 * read as the texts of a LinearLayout's TextView children. The three tests cover the direct link,
 * the widget's all-tasks button on the casino page, and a user whose sessions the back end has
 * ended. Each test signs in its own user id and ends with close.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTasksFragment
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/** The daily tasks' screen lists the user's tasks to take, taken and ended from the back end, or says they can't be loaded. */
@RunWith(RobolectricTestRunner::class)
class DailyTasksScreenTest {

    @Test
    fun theDailyTasksLinkListsTheUsersTasks() {
        CasinoTestSupport.signIn(7460)
        val controller = open(ScreenType.DAILY_TASKS)
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as DailyTasksFragment
        // The wait watches only the history list. The assertions after it read all three lists.
        waitFor("the tasks") { rows(screen, R.id.daily_tasks_history).isNotEmpty() }
        // Each row joins title, description, progress and prize in one text. An ended task shows
        // done in place of progress.
        assertEquals(listOf("Spin 20 times: Make 20 spins in Golden Orchard (0/20), prize: 10 free spins"), rows(screen, R.id.daily_tasks_available))
        assertEquals(listOf("Win 3 rounds: Win 3 rounds of Speed Blackjack (1/3), prize: 5 EUR bonus"), rows(screen, R.id.daily_tasks_active))
        assertEquals(listOf("Try a new slot: done, prize: 15 free spins"), rows(screen, R.id.daily_tasks_history))
        close(controller)
    }

    @Test
    fun theWidgetsTapOnTheUsersCasinoPageOpensTheDailyTasks() {
        CasinoTestSupport.signIn(7461)
        // the page reads the remote config (the widget on) that the app's start loads from the back end
        BackendServer.start()
        kotlinx.coroutines.runBlocking { (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        // open calls BackendServer.start again before building the activity.
        val controller = open(ScreenType.AGGREGATOR_MY_AGGREGATOR)
        CasinoTestSupport.idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        // shown() reads the host's container again on each call, because the tap replaces the
        // casino page with the tasks' screen inside it.
        fun shown() = host.childFragmentManager.findFragmentById(R.id.aggregator_container)
        val allTasks = (shown() as MyAggregatorFragment).requireView().requireViewById<android.widget.Button>(R.id.daily_task_widget_all)
        waitFor("the daily-task widget") { allTasks.isShown }
        allTasks.performClick()

        // The safe cast yields null while the casino page is still shown, so the wait keeps
        // polling until the tasks' screen has active rows.
        waitFor("the daily tasks' screen") { (shown() as? DailyTasksFragment)?.let { rows(it, R.id.daily_tasks_active).isNotEmpty() } == true }
        assertEquals(listOf("Win 3 rounds: Win 3 rounds of Speed Blackjack (1/3), prize: 5 EUR bonus"), rows(shown() as DailyTasksFragment, R.id.daily_tasks_active))
        close(controller)
    }

    @Test
    fun tasksTheBackEndRefusesShowTheError() {
        CasinoTestSupport.signIn(7462)
        // the back end has ended the user's sessions: it refuses the requests and the session's renewal
        Store.signOut(7462)
        val controller = open(ScreenType.DAILY_TASKS)
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as DailyTasksFragment
        fun message() = screen.requireView().requireViewById<TextView>(R.id.daily_tasks_message).text.toString()
        // The wait ends only when the message equals this exact text.
        waitFor("the error") { message() == "The daily tasks could not be loaded" }
        // With the error shown, the available list has no rows.
        assertEquals(emptyList<String>(), rows(screen, R.id.daily_tasks_available))
        close(controller)
    }

    /**
     * The back end is started before the activity is built, so the screen's first requests find
     * it. setup() drives the activity through create, start and resume, and the controller is
     * returned for close.
     */
    private fun open(screen: ScreenType) = BackendServer.start().let {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", screen)
        Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
    }

    /**
     * Every child is cast to TextView, so a child of another type throws ClassCastException. A
     * list with no children gives an empty result.
     */
    private fun rows(screen: DailyTasksFragment, list: Int): List<String> =
        screen.requireView().requireViewById<LinearLayout>(list).let { rows -> (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() } }

    /**
     * Queued main-looper work runs for 100 ms before the activity is driven through pause, stop
     * and destroy.
     */
    private fun close(controller: org.robolectric.android.controller.ActivityController<ApplicationActivity>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }
}
