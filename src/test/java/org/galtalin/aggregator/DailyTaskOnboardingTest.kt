package org.galtalin.aggregator

import android.content.Context
import backend.Store
import config.ConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.DailyTaskOnboardingState
import org.junit.Assert.assertEquals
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
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasAggregatorPlayerTasks":true}""").commit()
        val states = Store.list("casino", "taskStates")
        states.filter { it.asJsonObject["userId"].asLong == CasinoTestSupport.USER_ID }.forEach { states.remove(it) }
    }

    @Test
    fun theOnboardingShowsToASignedInUserWithATaskToTakeAndNotToAGuest() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        assertEquals(DailyTaskOnboardingState.Content(false), casino.getDailyTaskOnboardingStreamScenario()().first())

        CasinoTestSupport.signIn()
        casino.getSetDailyTaskRefreshScenario()(true)
        assertEquals(DailyTaskOnboardingState.Content(true), casino.getDailyTaskOnboardingStreamScenario()().first())
    }
}
