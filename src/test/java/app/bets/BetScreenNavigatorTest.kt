/*
 * Robolectric tests of the bet history screen, reached both from the launcher's history shortcut
 * and from the navigator the coupon feature provides. Each test starts the fake back end and signs
 * in USER. The first places a bet through the coupon use cases, narrows the history to accepted
 * bets within ten minutes of now, and opens the activity with the shortcut's intent. The second
 * opens the history through the navigator and then routes to its coupon screen. Both read the
 * listed rows through rows(), which polls until the history fragment has drawn them.
 */
package app.bets

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.history.presentation.BetHistoryFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitForValue

/** The bet screens, opened from the launcher through the navigator that the app's graph hands to the main graph. */
@RunWith(RobolectricTestRunner::class)
class BetScreenNavigatorTest {
    /**
     * A getter, so every use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
        signIn(USER)
    }

    /** The rows of the history screen in [activity]'s container, once it has listed them. */
    private fun rows(activity: ApplicationActivity): List<String> = waitForValue("the history screen's rows") {
        val view = (activity.supportFragmentManager.findFragmentById(R.id.container) as? BetHistoryFragment)?.view
        val rows = view?.requireViewById<LinearLayout>(R.id.bet_history_rows)
        // The wait ends once rows exist or the message text is set. An empty history that shows a
        // message therefore gives an empty list, while null keeps the polling going.
        if (rows != null && (rows.childCount > 0 || view.requireViewById<TextView>(R.id.bet_history_message).text.isNotEmpty())) {
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        } else null
    }

    @Test
    fun theHistoryShortcutListsThePlacedBetsThatTheStatusAndTimeFiltersLetThrough() {
        val coupon = app.couponFeature.component
        val placed = runBlocking {
            // The coupon gets one event from game 501 at coefficient 1.85. After the coupon
            // update, a simple bet with a stake of 3.0 is placed, so its row should read "3.0 EUR
            // × 1.85".
            coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85))
            coupon.updateCouponUseCase()()
            coupon.makeSimpleBetUseCase()(coupon.createBetDataModelScenario()(USER, 3.0, false, false))
        }
        val history = coupon.draveNor
        runBlocking {
            // The filter items for events are copied with only those in state ACCEPTED checked, so
            // the history keeps accepted bets alone.
            history.updateStatusFilterUseCase()(DraveNorTypeModel.EVENTS, history.filterRepository()
                .getFilterItems(DraveNorTypeModel.EVENTS, true, true, true).map { it.copy(checked = it.state == CouponStatusModel.ACCEPTED) })
        }
        // The time filter takes seconds, so now is epoch seconds and the range runs from ten
        // minutes before to ten minutes after it.
        val now = System.currentTimeMillis() / 1000
        history.setTimeFilterUseCase()(now - 600, now + 600, TimeUnit.SECONDS)

        val intent = Intent(app, ApplicationActivity::class.java).setAction(ShortcutType.HISTORY_SHORTCUT.actionId)
        val rows = rows(Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get())

        assertTrue(rows.any { it.startsWith("No. ${placed.id} ") && it.endsWith("· ACCEPTED") && "3.0 EUR × 1.85" in it })
        // Every row must be accepted, which shows that the status filter was applied as well as
        // the time range.
        assertTrue(rows.all { it.endsWith("· ACCEPTED") })
        // accepted too, but placed before the time range; won, but not a checked status
        assertFalse(rows.any { it.startsWith("No. 713114 ") || it.startsWith("No. 713101 ") })
    }

    @Test
    fun theNavigatorOpensTheOpenBetsInTheActivityAndGivesTheCouponScreenToTheRouter() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val navigator = app.couponFeature.component.betScreenNavigator.get()

        // The navigator puts the history into the activity's own fragment manager; the first back
        // stack entry is named "bets".
        navigator.openScreen(activity.supportFragmentManager)
        val rows = rows(activity)
        assertTrue(rows.any { it.startsWith("No. 713114 ") })
        assertTrue(rows.all { it.endsWith("· ACCEPTED") })
        assertEquals("bets", activity.supportFragmentManager.getBackStackEntryAt(0).name)

        app.getRouter().navigateTo(navigator.getCouponScreen())
        // The main looper is idled so the router's fragment transaction is committed before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is CouponFragment)
    }

    private companion object {
        const val USER = 7131L
    }
}
