/*
 * Tests the daily-tasks repository against the back end's rules. One test takes task 701 and
 * reloads. It then asks for 702 while 701 is active, and expects a status-update error state with
 * 701 still the only active task. The other test loads with a token the back end refuses. It
 * expects the loading-error state and no active tasks, without an exception escaping.
 */
package org.galtalin.aggregator

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import states.DailyTasksState

@RunWith(RobolectricTestRunner::class)
class DailyTasksTest {

    @Test
    fun whileATaskIsActiveASecondOneIsRefusedAndTheListsStayAsTheyWere() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val repository = casino.dailyTasksRepository
        val account = USER_ID
        // Each load runs through the token refresher, which supplies the token passed to the
        // repository.
        suspend fun load() = casino.tokenRefresher.runWithToken { token -> repository.getAllTasks(token, account) }
        load()
        casino.tokenRefresher.runWithToken { token -> repository.updateStatus(token, account, 701L, TaskStatus.ACTIVE.value) }
        // Reloading after the change puts 701 in the active list before the second request.
        load()

        // one task at a time: the back end refuses a second, and the lists stay as they were
        casino.tokenRefresher.runWithToken { token -> repository.updateStatus(token, account, 702L, TaskStatus.ACTIVE.value) }
        assertTrue(repository.observeState().first() is DailyTasksState.StatusUpdateError)
        assertEquals(listOf(701L), repository.observeActiveTasks().first().map { it.id })
    }

    @Test
    fun aLoadThatTheBackEndRefusesLeavesEmptyListsAndTheErrorStateWithoutThrowing() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val repository = casino.dailyTasksRepository

        // The token is passed directly, not through the refresher, so the back end's refusal
        // reaches the repository as it is.
        repository.getAllTasks("Bearer no-such-token", USER_ID)

        assertEquals(DailyTasksState.LoadingError, repository.observeState().first())
        assertEquals(emptyList<Long>(), repository.observeActiveTasks().first().map { it.id })
    }

    private companion object {
        const val USER_ID = 7211L
    }
}
