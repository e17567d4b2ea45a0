/*
 * Tests the daily-task widget on the user's casino page and the tasks' history. Before each test
 * the app's start is awaited, and a config with daily tasks and their widget on is committed over
 * it. This user's taken tasks are then cleared. The widget test opens the activity on the casino
 * page and waits for an offered task. It taps activate and expects the widget to move to Active,
 * with the title showing 0% progress. The history test drives the scenarios directly. It expects
 * three available promo codes, none active, and an empty first history page.
 */
package org.galtalin.aggregator

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import config.ConfigRepository
import java.time.Duration
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import dailytask.DailyTaskWidgetDelegate
import dailytaskstates.DailyTaskState
import history.DailyTasksHistoryState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyTaskWidgetTest {

    /** The app runs with the last remote config it loaded: one with the daily tasks and their widget on. */
    @Before
    fun dailyTasksOn() {
        // the app's start loads the back end's config: the test's own config is stored after it
        kotlinx.coroutines.runBlocking { (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasDailyTasksWidget":true}""").commit()
        // the stand-in keeps its data while the tests run: the user starts with no task taken
        val states = Store.list("casino", "taskStates")
        // filter returns a separate list, so removing from states inside forEach leaves the
        // iteration intact. Only rows with this USER_ID go.
        states.filter { it.asJsonObject["userId"].asLong == USER_ID }.forEach { states.remove(it) }
    }

    @Test
    fun theWidgetShowsATaskAndActivatingItMovesItToActive() {
        BackendServer.start()
        CasinoTestSupport.signIn(USER_ID)
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // Fragments are attached after setup, so the test waits for the host before casting the
        // container's fragment.
        CasinoTestSupport.idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        val page = host.childFragmentManager.findFragmentById(R.id.aggregator_container) as MyAggregatorFragment
        val title = page.requireView().requireViewById<TextView>(R.id.daily_task_widget_title)
        val activate = page.requireView().requireViewById<Button>(R.id.daily_task_widget_activate)

        // The wait needs both a shown button and a filled title, so the widget has rendered its
        // task before the state is cast to Available.
        CasinoTestSupport.idleUntil { activate.isShown && title.text.isNotEmpty() }
        // The task is read from the view model's state, so the test checks the data as well as the
        // title view.
        val offered = (widget(page.viewModel) as DailyTaskState.Available).task
        assertEquals("Spin 20 times", offered.title)
        assertEquals("Spin 20 times", title.text.toString())

        activate.performClick()
        CasinoTestSupport.idleUntil { widget(page.viewModel) is DailyTaskState.Active && !activate.isShown }
        assertEquals(offered.id, (widget(page.viewModel) as DailyTaskState.Active).task.id)
        // Once taken, the title gains a progress part, 0% for a task just taken, and the activate
        // button is hidden.
        assertEquals("Spin 20 times: 0% done", title.text.toString())
        // Pending main-looper work runs for 100 ms. The activity is then driven through pause,
        // stop and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    @Test
    fun theHistoryScreenShowsTheListsOnceTheTasksAreLoaded() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        casino.getSetDailyTaskRefreshScenario()(true)

        // first skips every Loading value and suspends until another state arrives. The cast on
        // the next line fails the test unless it is Content.
        val state = casino.getDailyTasksHistoryWrapperScenario()().first { it !is DailyTasksHistoryState.Loading }
        state as DailyTasksHistoryState.Content
        assertEquals(3, state.availablePromoCodes.size)
        assertEquals(emptyList<Any>(), state.activePromoCodes)
        // The user's history page at index 0 is expected to be empty.
        assertEquals(emptyList<Any>(), casino.getHistoryTasksScenario()(0))
    }

    private fun widget(viewModel: MyAggregatorViewModel): DailyTaskState? =
        (viewModel.getDailyTaskWidgetState().value as? DailyTaskWidgetDelegate.State.Data)?.state

    private companion object {
        const val USER_ID = 7208L
    }
}
