/*
 * Tests the daily-task onboarding shown on the user's casino page. Before each test the app's
 * start is awaited, and a config with daily tasks, their widget and player tasks on is committed
 * over it. This user's taken tasks are then cleared, so every test starts with none. One test
 * reads the onboarding state stream directly, for a guest and then for a signed-in user. The other
 * opens the activity on the casino page, waits for the onboarding sheet to list a task, taps OK,
 * and expects the stream to stop asking for the onboarding.
 */
package org.galtalin.aggregator

import android.content.Context
import backend.Store
import config.ConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.DailyTaskOnboardingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import org.galtalin.aggregator.impl.core.presentation.AggregatorHostFragment
import org.galtalin.aggregator.impl.my_aggregator.presentation.MyAggregatorFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyTaskOnboardingTest {

    @Before
    fun playerTasksOn() {
        // the app's start loads the back end's config: the test's own config is stored after it
        kotlinx.coroutines.runBlocking { (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        // commit() writes synchronously, so the flags are stored before the test body reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasDailyTasksWidget":true,"hasAggregatorPlayerTasks":true}""").commit()
        // filter builds a separate list of this user's rows, so removing them from states inside
        // forEach does not change the list being iterated. Other users' rows are kept.
        val states = Store.list("casino", "taskStates")
        states.filter { it.asJsonObject["userId"].asLong == USER_ID }.forEach { states.remove(it) }
    }

    @Test
    fun theOnboardingShowsToASignedInUserWithATaskToTakeAndNotToAGuest() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // Before sign-in the stream's first value is Content(false): a guest is not offered the
        // onboarding.
        assertEquals(DailyTaskOnboardingState.Content(false), casino.getDailyTaskOnboardingStreamScenario()().first())

        CasinoTestSupport.signIn(USER_ID)
        // Refreshing the tasks after sign-in gives the user a task to take, and the first value
        // becomes Content(true).
        casino.getSetDailyTaskRefreshScenario()(true)
        assertEquals(DailyTaskOnboardingState.Content(true), casino.getDailyTaskOnboardingStreamScenario()().first())
    }

    @Test
    fun theUsersCasinoPageOpensTheOnboardingOnceWithTheTasksToTake() {
        CasinoTestSupport.signIn(USER_ID)
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_MY_AGGREGATOR)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        // The host fragment is attached after setup, so the test waits for it before casting the
        // container's fragment.
        CasinoTestSupport.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is AggregatorHostFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as AggregatorHostFragment
        val page = host.childFragmentManager.findFragmentById(R.id.aggregator_container) as MyAggregatorFragment

        // These local functions look the sheet up again on every call, because it appears and is
        // removed after the page was found. Both return null while no sheet is attached.
        fun sheet() = page.childFragmentManager.findFragmentByTag(DailyTaskOnboardingBottomSheetDialog.TAG) as DailyTaskOnboardingBottomSheetDialog?
        fun tasks() = sheet()?.view?.findViewById<TextView>(R.id.daily_task_onboarding_tasks)?.text?.toString()
        CasinoTestSupport.idleUntil { tasks()?.contains("Spin 20 times") == true }
        assertTrue(tasks()!!.contains("Spin 20 times"))

        // Tapping OK dismisses the sheet. The stream read afterwards must say Content(false), so
        // the sheet opens once.
        sheet()!!.requireView().requireViewById<Button>(R.id.daily_task_onboarding_ok).performClick()
        CasinoTestSupport.idleUntil { sheet() == null }
        assertNull(sheet())
        // The component is taken from the running application, the same one the activity ran in,
        // so the state read reflects the sheet's dismissal.
        val casino = (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).applicationComponent.aggregatorComponent()
        assertEquals(DailyTaskOnboardingState.Content(false), runBlocking { casino.getDailyTaskOnboardingStreamScenario()().first() })
    }

    private companion object {
        const val USER_ID = 7206L
    }
}
