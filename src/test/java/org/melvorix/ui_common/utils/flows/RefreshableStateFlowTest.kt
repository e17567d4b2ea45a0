/*
 * Checks that stateInRefreshable runs its source flow again on refresh(). The source counts how
 * often it is collected, so the state reading 1 and then 2 shows it was collected twice.
 */
package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshableStateFlowTest {
    @Test
    fun refreshRunsTheSourceAgainAndTheStateTakesItsNewValue() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default + Job())
        var loads = 0
        // Eagerly starts collecting at once, so the initial 0 is soon replaced by the first load's
        // 1.
        val state = flow { emit(++loads) }.stateInRefreshable(scope, SharingStarted.Eagerly, initialValue = 0)
        withTimeout(5_000) { state.first { it == 1 } }
        // The reset commands' collector starts beside the wrapped strategy's; a refresh sent before it subscribes is dropped.
        delay(200)
        state.refresh()

        assertEquals(2, withTimeout(5_000) { state.first { it == 2 } })
        assertEquals(2, loads)
        // Cancelling the scope stops the sharing coroutines that Eagerly started.
        scope.cancel()
    }
}
