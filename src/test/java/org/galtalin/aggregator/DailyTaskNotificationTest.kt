/*
 * Checks that the available-task check reports a task at most once. It returns false before any
 * tasks are loaded, true on the first call after a signed-in load, then false on the next call.
 */
package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyTaskNotificationTest {

    @Test
    fun theUserIsToldOfAnAvailableTaskAtMostOnceADay() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val check = casino.getCheckAvailableTaskScenario()
        // nothing loaded yet: nothing to tell, and the next check may tell
        assertEquals(false, check())

        CasinoTestSupport.signIn(USER_ID)
        // This loads the user's tasks through the token refresher, so the check then has a task to
        // report.
        casino.tokenRefresher.runWithToken { token -> casino.dailyTasksRepository.getAllTasks(token, USER_ID) }
        assertEquals(true, check())
        assertEquals(false, check())
    }

    private companion object {
        const val USER_ID = 7209L
    }
}
