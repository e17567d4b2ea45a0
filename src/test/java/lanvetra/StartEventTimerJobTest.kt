/*
 * Reads startEventTimerRepository from the coupon feature's component after an activity has been
 * set up. The test expects observeTimer to give 0 before anything is saved, and to give back the
 * exact value passed to saveStartTime afterwards.
 */
package lanvetra

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

/** The special event's start time, saved and observed through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class StartEventTimerJobTest {
    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aSavedStartTimeIsObservedAndKept() = runBlocking {
        // The activity is set up before the feature's component is read.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val timer = app.couponFeature.component.startEventTimerRepository
        // 0 is what the timer reports before any start time has been saved.
        assertEquals(0L, timer.observeTimer().first())

        timer.saveStartTime(1_893_456_000_000L)
        // The saved value comes back unchanged through a fresh observation.
        assertEquals(1_893_456_000_000L, timer.observeTimer().first())
    }
}
