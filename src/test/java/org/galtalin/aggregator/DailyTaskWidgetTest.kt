package org.galtalin.aggregator

import android.content.Context
import androidx.lifecycle.viewModelScope
import backend.Store
import config.ConfigRepository
import dailytask.DailyTaskWidgetDelegate
import dailytaskstates.DailyTaskState
import history.DailyTasksHistoryState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
        states.filter { it.asJsonObject["userId"].asLong == USER_ID }.forEach { states.remove(it) }
    }

    @Test
    fun theWidgetShowsATaskAndActivatingItMovesItToActive() {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refresh()

        CasinoTestSupport.idleUntil { widget(viewModel) is DailyTaskState.Available }
        val offered = (widget(viewModel) as DailyTaskState.Available).task
        assertEquals("Spin 20 times", offered.title)

        viewModel.onDailyTaskClicked("my_casino", offered.id)
        CasinoTestSupport.idleUntil { widget(viewModel) is DailyTaskState.Active }
        assertEquals(offered.id, (widget(viewModel) as DailyTaskState.Active).task.id)
    }

    @Test
    fun theHistoryScreenShowsTheListsOnceTheTasksAreLoaded() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        casino.getSetDailyTaskRefreshScenario()(true)

        val state = casino.getDailyTasksHistoryWrapperScenario()().first { it !is DailyTasksHistoryState.Loading }
        state as DailyTasksHistoryState.Content
        assertEquals(3, state.availablePromoCodes.size)
        assertEquals(emptyList<Any>(), state.activePromoCodes)
        assertEquals(emptyList<Any>(), casino.getHistoryTasksScenario()(0))
    }

    private fun widget(viewModel: MyAggregatorViewModel): DailyTaskState? =
        (viewModel.getDailyTaskWidgetState().value as? DailyTaskWidgetDelegate.State.Data)?.state

    private companion object {
        const val USER_ID = 7208L
    }
}
