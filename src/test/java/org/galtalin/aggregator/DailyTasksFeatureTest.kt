/*
 * Tests that the daily-tasks feature follows the stored config and sees the tasks the casino part
 * loads. After the app's start, the config turns tasks on and the widget off, and this user's
 * taken tasks are cleared. The settings must match, and the state provider must report not
 * authorized until sign-in. After a refresh it must be authorized and Loaded, with the offered
 * task among the available ones.
 */
package org.galtalin.aggregator

import android.content.Context
import backend.Store
import config.ConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import states.DailyTasksState

@RunWith(RobolectricTestRunner::class)
class DailyTasksFeatureTest {

    @Test
    fun theFeatureFollowsTheConfigAndSeesTheTasksTheCasinoLoadsOnItsAccount() = runBlocking {
        (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart()
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasDailyTasksWidget":false}""").commit()
        val states = Store.list("casino", "taskStates")
        states.filter { it.asJsonObject["userId"].asLong == USER_ID }.forEach { states.remove(it) }
        // The program is started only after the config is committed and the user's rows are
        // cleared, so it reads these flags.
        val casino = CasinoTestSupport.startProgram()
        val daily = casino.dailyTasksComponent
        assertTrue(daily.getDailyTasksSettings().isTaskEnabled())
        assertFalse(daily.getDailyTasksSettings().isWidgetEnabled())
        assertFalse(daily.getDailyTasksStateProvider().isAuthorized())

        CasinoTestSupport.signIn(USER_ID)
        casino.getSetDailyTaskRefreshScenario()(true)
        assertTrue(daily.getDailyTasksStateProvider().isAuthorized())
        // first() takes the state's current value after the refresh has finished, which must be
        // Loaded.
        assertEquals(DailyTasksState.Loaded, daily.getDailyTasksStateProvider().observeState().first())
        assertTrue("Spin 20 times" in daily.getDailyTasksRepository().observeAvailableTasks().first().map { it.title })
    }

    private companion object {
        const val USER_ID = 7204L
    }
}
