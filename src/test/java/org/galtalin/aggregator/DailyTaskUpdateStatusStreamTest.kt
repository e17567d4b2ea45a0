/*
 * Tests how a daily task's status change travels from the casino page's widget to the back end.
 * The first test commits a config with daily tasks on and signs in. It then builds the page's view
 * model, keeps its content list collected, and waits for the widget to offer a task. Tapping that
 * task must leave exactly one stored taken-task row for the user, an Updated status and an Active
 * widget for the same id. The second test sends a change with no one signed in and expects the
 * status source to hold an Error naming the task.
 */
package org.galtalin.aggregator

import android.content.Context
import androidx.lifecycle.viewModelScope
import backend.Store
import config.ConfigRepository
import dailytask.DailyTaskWidgetDelegate
import dailytaskmodels.UpdateStatus
import dailytaskstates.DailyTaskState
import kotlinx.coroutines.launch
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class DailyTaskUpdateStatusStreamTest {

    @Test
    fun aStatusSetFromTheWidgetReachesTheBackEndOnce() {
        val casino = CasinoTestSupport.startProgram()
        kotlinx.coroutines.runBlocking { (RuntimeEnvironment.getApplication() as org.welvavan.app.ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasDailyTasksWidget":true}""").commit()
        signIn(USER_ID)
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        // The collection runs in viewModelScope, so it lasts as long as the view model. The
        // collected values are ignored.
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refresh()
        CasinoTestSupport.idleUntil { widget(viewModel) is DailyTaskState.Available }
        val offered = (widget(viewModel) as DailyTaskState.Available).task

        viewModel.onDailyTaskClicked("my_casino", offered.id)
        CasinoTestSupport.idleUntil { widget(viewModel) is DailyTaskState.Active }

        // a second request for the same task would be refused by the back end and kept as an error
        val taken = Store.objects("casino", "taskStates").filter { it["userId"].asLong == USER_ID }
        // The list must equal a single id, so a second stored row for this user would fail the
        // test.
        assertEquals(listOf(offered.id), taken.map { it["taskId"].asLong })
        assertTrue(casino.dailyTaskUpdateStatusLocalDataSource.state.value is UpdateStatus.Updated)
        assertEquals(offered.id, (widget(viewModel) as DailyTaskState.Active).task.id)
    }

    @Test
    fun aChangeTheBackEndRefusesIsKeptAsTheTasksError() {
        val casino = CasinoTestSupport.startProgram()
        val statuses = casino.dailyTaskUpdateStatusLocalDataSource
        // no one is signed in: the change can't be sent
        dailytaskusecases.SetDailyTaskUpdateStatusRequiredUseCase(statuses)(701L, 1)
        CasinoTestSupport.idleUntil { statuses.state.value is UpdateStatus.Error }
        // The error keeps the id of the task whose change failed, here 701.
        assertEquals(701L, (statuses.state.value as UpdateStatus.Error).taskId)
    }

    /**
     * Returns null unless the delegate's state is Data, so the waits keep polling through any
     * other state.
     */
    private fun widget(viewModel: MyAggregatorViewModel): DailyTaskState? =
        (viewModel.getDailyTaskWidgetState().value as? DailyTaskWidgetDelegate.State.Data)?.state

    private companion object {
        const val USER_ID = 4821L
    }
}
